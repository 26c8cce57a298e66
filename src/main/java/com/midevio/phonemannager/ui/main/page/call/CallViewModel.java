/*
 * Exposes the call-record list to the fragment as LiveData backed by the CallPlaceholderContent
 * singleton's ITEMS. Each loading method changes that shared list and then sets the same list
 * object again, which notifies active observers at once; setValue needs the main thread, so the
 * constructor, which loads the first page, does too.
 */
package com.midevio.phonemannager.ui.main.page.call;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midevio.phonemannager.ui.main.placeholder.CallPlaceholderContent;

import java.util.List;

public class CallViewModel extends ViewModel {

    private String TAG = CallViewModel.class.getSimpleName();

    private MutableLiveData<List<CallPlaceholderContent.PlaceholderItem>> callLogs;


    public CallViewModel() {
        callLogs = new MutableLiveData<>();
        refreshData();
    }

    public LiveData<List<CallPlaceholderContent.PlaceholderItem>> getCallLogs() {
        return callLogs;
    }

    public void loadCallLogs() {
        CallPlaceholderContent.getInstance().init();
        callLogs.setValue(CallPlaceholderContent.getInstance().ITEMS);
    }
    public void refreshData(){
        // Cleared first so the list starts empty before reloading.
        CallPlaceholderContent.getInstance().ITEMS.clear();
        CallPlaceholderContent.getInstance().refreshData();
        callLogs.setValue(CallPlaceholderContent.getInstance().ITEMS);
    }

    public int loadMoreData(int pageNumber){
        // The fragment treats a returned count of 0 as no further page.
        int loadCount = CallPlaceholderContent.getInstance().loadMoreData(pageNumber);
        callLogs.setValue(CallPlaceholderContent.getInstance().ITEMS);
        return loadCount;
    }
}
