package ca.zennera.smartassistant.data_transfer.perija_plus;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;

import q1.DeviceDataEntity;

import s4.c_2;

/**
 * Holds the chart state for one project view so it survives configuration changes, with the
 * project id set by the activity.
 */
public class ProjectViewModel extends c0_2 {
    private String projectId;
    private ChartType chartType;
    private DeviceDataEntity chartData;
    private c_2 chartModel;
    
    public ProjectViewModel() {
        // This list is created and then discarded, so it has no effect.
        new ArrayList<>();
        // New views start with a bar chart until setChartType changes it.
        chartType = ChartType.BAR_CHART;
    }
    
    public String getProjectId() {
        return projectId;
    }
    
    public ChartType getChartType() {
        return chartType;
    }
    
    public DeviceDataEntity getChartData() {
        return chartData;
    }
    
    public c_2 getChartModel() {
        return chartModel;
    }
    
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    
    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }
    
    public void setChartData(DeviceDataEntity chartData) {
        this.chartData = chartData;
    }
    
    public void setChartModel(c_2 chartModel) {
        this.chartModel = chartModel;
    }
    
    public enum ChartType {
        LINE_CHART, BAR_CHART,
    }
}
