/*
 * Mutable wallpaper or theme entry; each constructor fills one group of fields and leaves the rest
 * null, so callers must read the group they built.
 */
package com.elsano.themeswap.models

class Wallpapers {
    var lqimgURL: String? = null
    var fullHdUrl: String? = null
    var profilePicUrl: String? = null
    var themeTitle: String? = null
    var themeUrl: String? = null
    var themeThumbnailUrl: String? = null
    var themeAuthor: String? = null
    var themeDesigner: String? = null

    /**
     * The theme fields are set, and lqimgURL, fullHdUrl and profilePicUrl stay null.
     */
    constructor(themeTitle:String?,themeUrl:String?,themeThumbnailUrl:String?,themeAuthor:String?,themeDesigner:String?){
        this.themeTitle = themeTitle
        this.themeUrl = themeUrl
        this.themeThumbnailUrl = themeThumbnailUrl
        this.themeAuthor = themeAuthor
        this.themeDesigner = themeDesigner
    }

    /**
     * Sets the image and profile picture URLs; all theme fields stay null.
     */
    constructor(lowimgurl: String?, fullHdUrl: String?, profilePicUrl: String?) {
        lqimgURL = lowimgurl
        this.fullHdUrl = fullHdUrl
        this.profilePicUrl = profilePicUrl
    }

    /**
     * Only lqimgURL is set; every other field stays null.
     */
    constructor(lqimgURL: String?) {
        this.lqimgURL = lqimgURL
    }
}
