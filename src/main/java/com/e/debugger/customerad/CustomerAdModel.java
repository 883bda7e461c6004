/*
 * Holds a custom ad configuration: a display width and height plus two lists of AdModel entries,
 * an ad list and a file path list. isValid counts the config as usable only with positive
 * dimensions and a non-empty ad list, and the file path list plays no part in that check. Each
 * AdModel carries an image path, a jump target, a display time and a jump type, and derives its
 * file name by hashing its image path.
 */
package com.e.debugger.customerad;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.gatt.HashUtils;

@Keep
public class CustomerAdModel {
    /**
     * Copy-on-write lists let readers iterate while other threads add or remove entries; each
     * write copies the whole backing array.
     */
    private CopyOnWriteArrayList<AdModel> adList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<AdModel> filePathList = new CopyOnWriteArrayList<>();
    private int width;
    private int height;

    @Keep
    public static class AdModel implements Cloneable, Serializable {
        /**
         * A fixed serialVersionUID keeps serialized AdModel data readable as long as the fields
         * stay compatible.
         */
        private static final long serialVersionUID = -2050683694442783747L;
        private int id;
        private String imagePath;
        private String jumpUrl;
        private String packageName;
        private String className;
        private int adTime;
        private String type;
        private int jumpType;



        public int getAdTime() {
            return adTime;
        }

        public String getClassName() {
            return className;
        }

        /**
         * Hashes the UTF-8 bytes of imagePath, so equal paths give equal file names; a null
         * imagePath throws NullPointerException.
         */
        public String getFileName() {
            return HashUtils.hashBytes(imagePath.getBytes(StandardCharsets.UTF_8));
        }

        public int getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getType() {
            return type;
        }

        /**
         * Only jumpType 1 counts as an inner page; any other value, including the default 0, does
         * not.
         */
        public boolean isJumpInnerPage() {
            return jumpType == 1;
        }

        public void setAdTime(int adTime) {
            this.adTime = adTime;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Copies field by field without super.clone(). Every field is an int or a String, so the
         * copy shares no mutable state with the original.
         */
        @Override
        public AdModel clone() {
            AdModel clonedModel = new AdModel();
            clonedModel.setId(id);
            clonedModel.setImagePath(imagePath);
            clonedModel.setJumpUrl(jumpUrl);
            clonedModel.setPackageName(packageName);
            clonedModel.setClassName(className);
            clonedModel.setAdTime(adTime);
            clonedModel.setType(type);
            clonedModel.setJumpType(jumpType);
            return clonedModel;
        }
    }

    public CopyOnWriteArrayList<AdModel> getAdList() {
        return adList;
    }

    public CopyOnWriteArrayList<AdModel> getFilePathList() {
        return filePathList;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isValid() {
        // Checks adList for null because setAdList accepts null. For example, width 720 and height
        // 0 is invalid even when ads are present.
        return width > 0 && height > 0 && adList != null && !adList.isEmpty();
    }

    public void setAdList(CopyOnWriteArrayList<AdModel> adList) {
        this.adList = adList;
    }

    public void setFilePathList(CopyOnWriteArrayList<AdModel> filePathList) {
        this.filePathList = filePathList;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
