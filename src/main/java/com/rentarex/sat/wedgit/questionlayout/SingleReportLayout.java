package com.rentarex.sat.wedgit.questionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.rentarex.sat.R;

/**
 * 各版块的正确率(0-100)
 */
public class SingleReportLayout extends LinearLayout {
    private ProgressBar pbMath;
    private ProgressBar pbReading;
    private ProgressBar pbVocabulary;
    private ProgressBar pbWriting;

    public SingleReportLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_single_report, this, true);
        pbMath = findViewById(R.id.pb_math);
        pbReading = findViewById(R.id.pb_reading);
        pbVocabulary = findViewById(R.id.pb_vocabulary);
        pbWriting = findViewById(R.id.pb_writing);
    }

    public void setPbMath(int progress) {
        pbMath.setProgress(progress);
    }

    public void setPbReading(int progress) {
        pbReading.setProgress(progress);
    }

    public void setPbVocabulary(int progress) {
        pbVocabulary.setProgress(progress);
    }

    public void setPbWriting(int progress) {
        pbWriting.setProgress(progress);
    }
}
