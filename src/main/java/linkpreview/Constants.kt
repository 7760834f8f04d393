/*
 * Supplies the LinkPreviewSettings implementation that OpenGraphFetcher creates for its settings
 * field.
 */
package linkpreview

class Constants : LinkPreviewSettings {
    companion object
}
