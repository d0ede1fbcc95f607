/*
 * Maps one entry of a report's files array, binding each field to its JSON key with
 * @SerializedName. Only name and category have accessors, while the other fields are filled by
 * Gson and written out again on serialization.
 */
package ca.zennera.smartassistant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportFile {
    @Expose
    @SerializedName("id")
    private String fileId;

    @Expose
    @SerializedName("name")
    private String fileName;

    @Expose
    @SerializedName("container")
    private String container;

    @Expose
    @SerializedName("type")
    private String fileType;

    /**
     * A boxed Integer, so a missing size key leaves it null.
     */
    @Expose
    @SerializedName("size")
    private Integer fileSize;

    @Expose
    @SerializedName("field")
    private String fieldName;

    @Expose
    @SerializedName("originalFilename")
    private String originalFilename;

    @Expose
    @SerializedName("category")
    private PictureType category;


    public PictureType getCategory() {
        return category;
    }

    public String getName() {
        return fileName;
    }

    public void setCategory(PictureType category) {
        this.category = category;
    }

    public void setName(String fileName) {
        this.fileName = fileName;
    }
}
