// Stand-in for the AMap search SDK's Inputtips: suggestions are the names of places in the
// stand-in's place data that contain the typed text.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiStore.Entry entry : PoiStore.entries()) {
            if ((entry.item.getTitle().contains(query.keyword) || entry.fullAddress().contains(query.keyword))
                    && (!query.cityLimit || entry.inCity(query.city))) {
                // Each suggestion carries only the place name, while AMap's Tip also gives
                // district, address and location.
                tips.add(new Tip(entry.item.getTitle()));
            }
        }
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, PoiStore.CODE_SUCCESS);
                }
            }
        });
    }
}
