/*
 * Imports a JSON payload of tabular device readings into the local Room database. The constructor
 * parses the JSON into an ExportPayload, derives a project key from the same string through
 * KeyUtils, and gets the shared AppDatabase. loadRecords pairs each value row with the column
 * names to build a DeviceReading, stamps it with the project key and device type, and converts its
 * text coordinates to decimal degrees. saveRecords then inserts one DeviceDataEntity per reading,
 * and saveProject inserts one ReportEntity for the payload. Both save methods rely on the state
 * the constructor sets.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus.bluetooth;

import android.content.Context;

import ca.zennera.smartassistant.database.AppDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.export.KeyUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import datalink.DeviceReading;
import datalink.ExportPayload;

import app.device.DeviceDataEntity;
import app.device.ReportEntity;

public class BluetoothDataImporter {

    private ExportPayload payload;
    private Context context;
    /**
     * Derived from the whole JSON string and written as the project id of every reading and as the
     * uid of the report, which is what links them.
     */
    private String projectKey;
    private AppDatabase database;

    public BluetoothDataImporter(Context context, String json) {
        this.context = context;
        // The json argument is parsed as the JSON payload; if parsing fails, payload stays
        // null and loadRecords returns null.
        parsePayload(json);
        this.projectKey = KeyUtils.getFirebaseSafePushKey(json);
        this.database = AppDatabase.getInstance(context);
    }

    /**
     * Only JsonSyntaxException is caught, and on that path the field keeps its previous value,
     * which is null when called from the constructor.
     */
    private void parsePayload(String data) {
        // Convert JSON to object
        Gson gson = new Gson();
        Type type = new TypeToken<ExportPayload>(){}.getType();
        try {
            this.payload = gson.fromJson(data, type);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pairs each column name with the value at the same index, serializes that map to JSON and
     * reads it back with Gson, so a column fills only a field whose JSON name matches it. For
     * example, 5 columns against a 4-value row returns null before toMap could index past the
     * row's end.
     */
    private DeviceReading rowToRecord(ArrayList<String> columns, ArrayList<Object> valueRow) {

        Gson rowGson = new GsonBuilder().create();

        int columnCount = columns.size();
        int valueCount = valueRow.size();

        if (valueCount != columnCount) {
            return null;
        }

        String json = rowGson.toJson(toMap(columns, valueRow));
        DeviceReading record = new DeviceReading();

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<DeviceReading>(){}.getType();

            // On a parse failure null is returned, so the row is dropped as a mismatched one is.
            record = gson.fromJson(json, type);

        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            record = null;
        }

        return record;

    }

    /**
     * Expects values to be at least as long as keys. A repeated key keeps the value of its last
     * occurrence, because later puts overwrite earlier ones.
     */
    private Map<String, Object> toMap(ArrayList<String> keys, ArrayList<Object> values) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            map.put(keys.get(i), values.get(i));
        }
        return map;
    }

    /**
     * Rows that fail to convert are skipped with no placeholder, so positions in the result need
     * not match rows in the payload.
     */
    public ArrayList<DeviceReading> loadRecords(String data) {
        if (this.payload == null) return null;
        ArrayList<DeviceReading> recordList = new ArrayList<>();
        ArrayList<String> columns = payload.getColumns();
        ArrayList<ArrayList<Object>> values = this.payload.getValues();
        // Stamps the payload itself as well, so later readers of the payload see the same key as
        // the readings.
        payload.setProjectId(this.projectKey);
        String deviceType = payload.getDeviceType();

        for (ArrayList<Object> item : values) {
            DeviceReading reading = rowToRecord(columns, item);
            if (reading != null) {
                reading.setDeviceType(deviceType);
                reading.setProjectId(this.projectKey);
                // lat and lng hold decimal degrees next to the original text in latitude and
                // longitude. Text that cannot be parsed leaves them null.
                reading.setLat(BluetoothDataImporter.parseCoordinate(reading.getLatitude()));
                reading.setLng(BluetoothDataImporter.parseCoordinate(reading.getLongitude()));
                recordList.add(reading);
            }
        }
        return recordList;
    }

    // Parses "<hemisphere> <degrees> <minutes> <seconds>" into signed decimal degrees
    public static Double parseCoordinate(String coordinate) {
        if (coordinate == null) {
            return null;
        }

        // Parts must be separated by single spaces. For example, "S 45 30 36" gives sign -1 and 45
        // + 30/60 + 36/3600 = 45.51, so the result is -45.51.
        String[] coordinateParts = coordinate.split(" ");
        Double value = null;
        try {
            // valueOf is case-sensitive and throws for anything other than N, S, E or W. That, a
            // non-numeric part or fewer than four parts all leave the result null. Parts after the
            // fourth are ignored.
            Hemisphere direction = Hemisphere.valueOf(coordinateParts[0]);
            int sign = (direction.equals(Hemisphere.S) || direction.equals(Hemisphere.W)) ? -1 : 1;

            Double degrees = Double.valueOf(coordinateParts[1]);
            Double minutes = Double.valueOf(coordinateParts[2]);
            Double seconds = Double.valueOf(coordinateParts[3]);

            value = sign * (degrees + minutes / 60 + seconds / 3600);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return value;

    }

    /**
     * Inserts one row per reading, copying each field and also storing the whole reading as Gson
     * JSON in the raw data column, so fields that have no column of their own are kept there.
     */
    public void saveRecords(ArrayList<DeviceReading> recordList) {
        for (DeviceReading record: recordList) {
            DeviceDataEntity entity = new DeviceDataEntity();
            entity.setProjectId(record.getProjectId());
            entity.setDate(record.getDate());
            entity.setTime(record.getTime());
            entity.setTemperatureCelsius(record.getTemperatureCelsius());
            entity.setHumidity(record.getHumidity());
            entity.setSignalMean(record.getSignalMean());
            entity.setSignalMin(record.getSignalMin());
            entity.setLatitude(record.getLatitude());
            entity.setLongitude(record.getLongitude());
            entity.setLat(record.getLat());
            entity.setLng(record.getLng());
            entity.setIsMarked(record.getIsMarked());
            entity.setFilter(record.getFilter());
            entity.setSensitivity(record.getSensitivity());
            entity.setDeviceType(record.getDeviceType());

            Gson gson = new Gson();
            Type type = new TypeToken<DeviceReading>(){}.getType();

            String rawData = gson.toJson(record, type);
            entity.setRawData(rawData);
            this.database.deviceDataDao().insert(entity);
        }
    }

    /**
     * Writes one report keyed by the project key, with the payload's project date, project time
     * and date, flagged as new. It needs the payload to have parsed.
     */
    public void saveProject() {
        ReportEntity report = new ReportEntity();
        report.setUid(this.projectKey);
        report.setProjectDate(this.payload.getProjectDate());
        report.setProjectTime(this.payload.getProjectTime());
        report.setDate(this.payload.getDate());
        report.isNew = true;
        this.database.reportDao().insert(report);
    }

    /**
     * The constant names must match the first token of a coordinate string exactly.
     */
    private enum Hemisphere {N, S, E, W}

}
