/*
 * Serves pages from 100 generated strings, "item：0" to "item：99", asynchronously. The constructor
 * fills the list once; getDatas runs an AsyncTask that sleeps one second off the main thread,
 * copies the requested slice, and hands it to the listener on the main thread.
 */
package com.valrorio.app.module.mine.model;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class TestDataModel {
    private List<String> mDatas = new ArrayList<>();

    public TestDataModel() {
        init();
    }

    private void init() {
        for (int i = 0; i < 100; i++) {
            mDatas.add("item：" + i);
        }
    }

    public void getDatas(final int start, final int size, final Callback<List<String>> listener) {
        AsyncTask<String, String, List<String>> task = new AsyncTask<String, String, List<String>>() {

            @Override
            protected List<String> doInBackground(String... params) {
                List<String> result = new ArrayList<>();
                try {
                    Thread.sleep(1000);
                    // The end is clipped to the list size: start 90 with size 20 gives 110,
                    // clipped to 100, returning items 90 to 99. A start at or past 100 yields an
                    // empty list.
                    int count = start + size;
                    if (count > mDatas.size()) {
                        count = mDatas.size();
                    }
                    for (int i=start; i<count; i++) {
                        result.add(mDatas.get(i));
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If the sleep is interrupted, the list is still empty at this point and is
                // returned as is.
                return result;
            }

            @Override
            protected void onPostExecute(List<String> result) {
                super.onPostExecute(result);
                if (listener != null) {
                    // Every completed task reports true here, whatever the slice size.
                    listener.callback(true, result);
                }
            }
        };
        task.execute();
    }
}
