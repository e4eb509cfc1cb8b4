/*
 * Lists the files downloaded through RxDownload and opens one when it is tapped. onCreateActivity
 * sets up the toolbar, then initRv builds the adapter and its empty view before getRecord fills
 * it. That order matters because getRecord hands its result straight to that adapter. getRecord
 * requests storage read permission and queries every download record only after it is granted. A
 * refusal or any other failure ends in a toast.
 */
package com.rentarex.sat.ui.center.download;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;
import com.rentarex.sat.util.OpenFileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadRecord;

@Route(path = RouterConfig.ACTIVITY_CENTER_DOWNLOAD, name = "我的资料")
public class DownloadRecordActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private DownloadRecordAdapter adapter;
    private RxPermissions rxPermissions;
    private RxDownload rxDownload;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.layout_recyclerview);
        getToolBar().setTitle("我的资料");

        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initRv();
        getRecord();
    }

    private void initRv() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that the list's own size does not change with its contents.
        rvList.setHasFixedSize(true);
        adapter = new DownloadRecordAdapter(R.layout.activity_download_record_item);
        rvList.setAdapter(adapter);
        // The adapter shows this view while its data is empty, with the retry button hidden and
        // its own message.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        view.findViewById(R.id.btn_empty_retry).setVisibility(View.GONE);
        TextView text = view.findViewById(R.id.tv_empty);
        text.setText("您还没有下载过资料哦！");
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DownloadRecord record = (DownloadRecord) adapter.getData().get(position);
                // The path joins the record's save folder and file name with the platform
                // separator; for example, folder /x/dl and name a.pdf give /x/dl/a.pdf.
                String path = TextUtils.concat(record.getSavePath(), File.separator, record.getSaveName()).toString();
                OpenFileUtil.openFile(new File(path), getApplicationContext());
            }
        });
    }

    public void getRecord() {

        // Both helpers are created anew on each call to getRecord.
        rxPermissions = new RxPermissions(this);
        rxDownload = RxDownload.getInstance(this);

        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        // Throwing turns a refusal into a stream error, so the flatMap below never
                        // runs and the error consumer shows the toast.
                        if (!granted) {
                            throw new RuntimeException("no permission");
                        }
                    }
                })
                .compose(new ObservableTransformer<Boolean, List<DownloadRecord>>() {
                    @Override
                    public ObservableSource<List<DownloadRecord>> apply(Observable<Boolean> upstream) {
                        // Runs the record query only after a grant and emits the full list of
                        // download records.
                        return upstream.flatMap(new Function<Boolean, ObservableSource<List<DownloadRecord>>>() {
                            @Override
                            public ObservableSource<List<DownloadRecord>> apply(@NonNull Boolean aBoolean) throws Exception {
                                return rxDownload.getTotalDownloadRecords();
                            }
                        });
                    }
                })
                .subscribe(new Consumer<List<DownloadRecord>>() {
                    @Override
                    public void accept(List<DownloadRecord> list) throws Exception {
                        // Replaces the adapter's whole list; an empty list brings up the empty
                        // view set in initRv.
                        adapter.setNewData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached when permission is refused and also on any error from the record
                        // query, so both cases show the same permission message.
                        showToast("没有读取存储的权限");
                    }
                });
    }
}
