/*
 * Names the twelve columns of a recorded data row, from index and timestamp to signal readings.
 */
package ca.zennera.smartassistant.data_transfer.perija_plus;

public enum DataColumn {
    INDEX,
    DATE,
    TIME,
    LATITUDE_DMS,
    LONGITUDE_DMS,
    LATITUDE,
    LONGITUDE,
    MARKED,
    HUMIDITY,
    TEMPERATURE,
    SIGNAL_MEAN,
    SIGNAL_MIN
}
