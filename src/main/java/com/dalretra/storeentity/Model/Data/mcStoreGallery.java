/*
 * Holds one gallery media entry tied to a module through Module_Type and Module_PKey, with its
 * file name, extension, paths, dimensions, size and sort data kept as public mutable fields.
 */
package com.dalretra.storeentity.Model.Data;

public class mcStoreGallery {
    public long StoreGallery_ID = 0;
    public String StoreGallery_PKey = "";
    public String Module_Type = "";
    public String Module_PKey = "";
    public String GalleryMode = "Image"; //Image,Video,Audio
    public String GalleryType = "Gallery"; // Gallery , Banner,Profile
    public String Via = "VirtualPath"; // VirtualPath,HTML,DirectPath
    public String Name = "";
    public String Extn = "";
    public String AltTag = ""; // Alternate Text for Image
    public String Descr = "";
    public int ImgSizeInKB = 0;
    public String VirtualPath = "";
    public String ImageFld = "";
    public int SortOrder = 0;
    /**
     * IsPrimary, Hide, ShowOnPrint and FlagUpdImage all start as "N", so a new entry carries "N"
     * in each until it is assigned.
     */
    public String IsPrimary = "N";
    public String Hide = "N";
    public String ClientDB_Code = "";
    public  Double SyncTime= 0.00;
    public long StoreGallery_SerialNo = 0;
    public String LastMod = "";
    public String LastModBy = "";
    public String ShowOnPrint = "N";
    public String ThumbImageFld = "";
    public int ImageWidth = 0;
    public int ImageHeight = 0;
    public long ImgNumDt = 0;
    public String Store_PKey = "";
    public String ImageSizeCode = "";
    public String ImageSourcePath = "";
    public String Error = "";
    public String FlagUpdImage ="N";

    /**
     * The constructor does no work, so GalleryMode, GalleryType and Via start as Image, Gallery
     * and VirtualPath.
     */
    public mcStoreGallery() {}

}
