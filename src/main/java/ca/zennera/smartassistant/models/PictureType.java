/*
 * Enumerates four picture categories as constants, DEFAULT among them.
 */
package ca.zennera.smartassistant.models;

public enum PictureType {
    DEFAULT,
    GALLERY_PICTURE,
    REPORT_PICTURE,
    OPERATIONAL_MAP_PICTURE
}
