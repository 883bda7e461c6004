/*
 * Adds a count of data sets to the chart data source.
 */
package chart;

public interface ChartDataProvider extends ChartDataSource {

    public int getDataSetCount();

}
