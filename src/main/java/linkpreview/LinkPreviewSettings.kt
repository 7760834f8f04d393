package linkpreview

/**
 * Settings of the link preview fetcher; Constants implements it and keeps every default.
 */
interface LinkPreviewSettings
