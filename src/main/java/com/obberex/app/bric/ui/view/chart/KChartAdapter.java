/*
 * Adapter over a list of KLineModel that feeds the chart base adapter and reports data changes to
 * one OnKChartDataListener. Most position lookups clamp out-of-range positions to the nearest end,
 * so callers get the first or last model instead of an exception. isFirst instead returns false
 * for negative positions, and isSelect returns false past the end. prependHistory inserts older
 * models at index 0 and reports through onLoadHisMore whether the batch was empty.
 */
package com.obberex.app.bric.ui.view.chart;

import com.obberex.app.baselib.view.chart.KChartBaseAdapter;
import com.obberex.app.baselib.view.chart.OnKChartDataListener;

import java.util.ArrayList;
import java.util.List;

public class KChartAdapter extends KChartBaseAdapter {

    public OnKChartDataListener listener;
    /**
     * Index 0 is the front; prependHistory grows the list there, which shifts the positions of
     * existing models.
     */
    public ArrayList<KLineModel> models = new ArrayList<>();

    @Override
    public final boolean isLastIsAddPoint() {
        // The last item is never reported as an added point.
        return false;
    }

    @Override
    public final int getInf(int position) {
        if (models != null && !models.isEmpty()) {
            // Clamp example with 10 models: -3 reads index 0 and 15 reads index 9. An empty list
            // returns -1.
            int index = position < 0 ? 0 : position;
            index = index >= models.size() ? models.size() - 1 : index;
            KLineModel model = models.get(index);
            return model.getInf();
        }
        return -1;
    }

    @Override
    public final boolean isFirst(int position) {
        if (models != null && !models.isEmpty()) {
            // Negative positions give false, while positions past the end read the last model.
            if (position < 0) {
                return false;
            }
            int index = position >= models.size() ? models.size() - 1 : position;
            KLineModel model = models.get(index);
            return model.getIsFirst();
        }
        return false;
    }

    @Override
    public final Object getItem(int position) {
        if (models == null || models.size() == 0) {
            return null;
        }
        int index = position < 0 ? 0 : position;
        index = index >= models.size() ? models.size() - 1 : index;
        return models.get(index);
    }

    @Override
    public final boolean isSelect(int position) {
        if (models == null || models.size() == 0) {
            return false;
        }
        int index = position < 0 ? 0 : position;
        // Negative positions clamp to 0, but positions past the end give false instead of
        // clamping.
        if (index < models.size()) {
            KLineModel model = models.get(index);
            return model.isSelect();
        }
        return false;
    }

    @Override
    public final int getCount() {
        return models.size();
    }

    @Override
    public final long getPriceTime(int position) {
        if (models == null || models.size() == 0) {
            return 0;
        }
        int index = position < 0 ? 0 : position;
        index = index >= models.size() ? models.size() - 1 : index;
        KLineModel model = models.get(index);
        // Returns the model's closeTime; getFirstTime returns priceTime instead.
        return model.closeTime;
    }

    public final long getFirstTime() {
        if (models == null || models.size() == 0) {
            return 0;
        }
        // The list is non-empty here, so the index is always 0.
        int index = models.size() > 0 ? 0 : models.size() - 1;
        KLineModel model = models.get(index);
        return model.priceTime;
    }

    @Override
    public final void notifyDataSetChanged() {
        // With models present the listener gets onChanged, with none it gets onInvalidated;
        // nothing happens when no listener is set.
        if (listener != null) {
            if (getCount() > 0) {
                listener.onChanged();
            } else {
                listener.onInvalidated();
            }
        }
    }

    @Override
    public final void setOnKChartDataListener(OnKChartDataListener listener) {
        this.listener = listener;
    }

    public final void prependHistory(List<KLineModel> result) {
        // An empty batch reports true; a non-empty batch is inserted at index 0 in its own order
        // and reports false. notifyDataSetChanged is not called here.
        if (result.isEmpty()) {
            if (listener != null) {
                listener.onLoadHisMore(true);
            }
        } else {
            models.addAll(0, result);
            if (listener != null) {
                listener.onLoadHisMore(false);
            }
        }
    }
}
