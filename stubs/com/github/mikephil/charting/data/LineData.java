// Stand-in for MPAndroidChart (PhilJay, JitPack only, not on Maven Central): the chart's data sets and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import h4.c_2;

public class LineData {

    private final List<LineDataSet> dataSets = new ArrayList<>();
    private float xMin;
    private float xMax;

    /** setValueTextColor of every data set. */
    public void v(int color) {
        for (LineDataSet set : dataSets) {
            set.t(color);
        }
    }

    /** addDataSet. */
    public void a(LineDataSet set) {
        dataSets.add(set);
        u();
    }

    /** addEntry to the data set at the index. */
    public void b(Entry entry, int dataSetIndex) {
        if (dataSetIndex < 0 || dataSetIndex >= dataSets.size()) {
            return;
        }
        dataSets.get(dataSetIndex).addEntry(entry);
        u();
    }

    /** clearValues: drops every data set. */
    public void g() {
        dataSets.clear();
        u();
    }

    /** notifyDataChanged: recomputes the x bounds. */
    public void u() {
        boolean any = false;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                xMin = any ? Math.min(xMin, e.h()) : e.h();
                xMax = any ? Math.max(xMax, e.h()) : e.h();
                any = true;
            }
        }
        if (!any) {
            xMin = 0f;
            xMax = 0f;
        }
    }

    /** getDataSetByIndex. */
    public c_2 h(int index) {
        // An index out of range throws in this stub; MPAndroidChart gives null instead.
        return dataSets.get(index);
    }

    /** getXMax. */
    public float k() {
        return xMax;
    }

    /** getEntryCount of all data sets. */
    public int o() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.S();
        }
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
