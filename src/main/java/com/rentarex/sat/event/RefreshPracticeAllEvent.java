/*
 * RxBus event posted with true by saveUser when a refresh is requested after the stored user
 * changes.
 */
package com.rentarex.sat.event;

public class RefreshPracticeAllEvent {
    private boolean isRefresh;

    public RefreshPracticeAllEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
