/*
 * RxBus event posted with true by saveUser, alongside RefreshPracticeAllEvent, when a refresh is
 * requested.
 */
package com.rentarex.sat.event;

public class RefreshTestEvent {
    private boolean isRefresh;

    public RefreshTestEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
