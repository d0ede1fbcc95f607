package ca.zennera.smartassistant.wizard.image_gallery;

import ca.zennera.smartassistant.models.PictureType;

import imagegallery.ImageLoaderFragment;

/**
 * Image loader of the result page, listing the gallery pictures.
 */
public class GalleryImageLoaderFragment extends ImageLoaderFragment {

    public GalleryImageLoaderFragment() {
        // Set at construction, before loadImages can run, so refreshFiles lists gallery pictures.
        setFileType(PictureType.GALLERY_PICTURE);
    }

    public void loadImages() {
        refreshFiles();
    }
}
