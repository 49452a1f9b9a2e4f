/*
 * Stores a package name, version and feature list exactly as passed to its constructor, keeping
 * the list reference rather than copying it.
 */
package app.media.model;

import com.coloros.ocs.base.common.Feature;

import java.util.List;

public class MediaFeatureInfo {

    private String packageName;

    private int version;

    private List<Feature> features;

    public MediaFeatureInfo(String packageName, int version, List<Feature> features) {
        this.packageName = packageName;
        this.version = version;
        this.features = features;
    }

}
