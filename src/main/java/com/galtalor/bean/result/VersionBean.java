/*
 * Update check result: the version number to compare with the installed one, the version name,
 * release notes, download address and upgrade flag.
 */
package com.galtalor.bean.result;

/**
 * 版本更新
 */
public class VersionBean {

    private int version;// 版本号
    private String name;// 版本名称
    private String description;// 更新说明
    private String updateUrl;// 下载地址
    /**
     * Only 2 is documented, as forced; any other value, including the default 0, is left to
     * callers to treat as optional.
     */
    private int isUpgrade;// 2：强制更新

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }
}
