/*
 * Holds the state of an open project screen: its project id, the chart type shown, and the
 * selected data entity and map marker. Values start null except the chart type, which starts as a
 * bar chart, and the setters replace them without checks.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.device.DeviceDataEntity;

import com.google.android.gms.maps.model.Marker;

public class ProjectViewModel extends ViewModel {
    private String projectId;
    private ChartType chartType;
    private DeviceDataEntity selectedEntity;
    private Marker selectedMarker;
    
    public ProjectViewModel() {
        new ArrayList<>();
        chartType = ChartType.BAR_CHART;
    }
    
    public String getProjectId() {
        return projectId;
    }
    
    public ChartType getChartType() {
        return chartType;
    }
    
    public DeviceDataEntity getSelectedEntity() {
        return selectedEntity;
    }
    
    public Marker getSelectedMarker() {
        return selectedMarker;
    }
    
    /**
     * ProjectViewActivity sets this once in onCreate from the intent extra; its delete dialog
     * reads it back through getViewModel.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    
    public void setChartType(ChartType chartType) {
        this.chartType = chartType;
    }
    
    public void setSelectedEntity(DeviceDataEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
    }
    
    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }
    
    public enum ChartType {
        LINE_CHART, BAR_CHART,
    }
}
