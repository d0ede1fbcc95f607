package ca.zennera.smartassistant.data_transfer.perija_plus;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.device.DeviceDataEntity;

import com.google.android.gms.maps.model.Marker;

/**
 * Holds the chart state for one project view so it survives configuration changes, with the
 * project id set by the activity.
 */
public class ProjectViewModel extends ViewModel {
    private String projectId;
    private ChartType chartType;
    private DeviceDataEntity chartData;
    private Marker chartModel;
    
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
    
    public Marker getChartModel() {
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
    
    public void setChartModel(Marker chartModel) {
        this.chartModel = chartModel;
    }
    
    public enum ChartType {
        LINE_CHART, BAR_CHART,
    }
}
