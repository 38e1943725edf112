/*
 * Holds the parsed home-page response. Gson fills each field from the JSON key named in its
 * @SerializedName, and the key "data" appears at two levels: the root's list of ProHomeItemData
 * and each ProHomeItemData's own list of ProItemData. The root is only a plain holder, while both
 * nested types are Parcelable, so an element of the list can be put into a Parcel together with
 * its entries. In each nested type, the Parcel constructor must read fields in exactly the order
 * its writeToParcel writes them.
 */
package com.ixlano.freetunes.musicplayer.pro.probean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The root is not Parcelable, so only its nested elements can travel in a Parcel, not the whole
 * response.
 */
public class HomeProRootBean {

    /**
     * Parsed as an int, so a missing key leaves the field's default of 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * The JSON key ip_2_country maps to the camel-case field ip2Country. The field can be renamed
     * freely, but changing the annotation string stops it being filled.
     */
    @SerializedName("ip_2_country")
    private String ip2Country;
    @SerializedName("region")
    private String region;
    @SerializedName("region_tag")
    private String regionTag;
    @SerializedName("guideimg")
    private String guideimg;
    /**
     * Read as an int, so a value Gson cannot turn into a number makes parsing throw.
     */
    @SerializedName("pagecnt")
    private int pagecnt;
    /**
     * The root's "data" key holds the list of ProHomeItemData. It stays null when the key is
     * absent, so callers of getItemList must allow for null.
     */
    @SerializedName("data")
    private List<ProHomeItemData> itemList;

    public String getGuideimg() {
        return guideimg;
    }

    public String getIp2Country() {
        return ip2Country;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's list.
     */
    public List<ProHomeItemData> getItemList() {
        return itemList;
    }

    public String getMsg() {
        return msg;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionTag() {
        return regionTag;
    }

    public int getStatus() {
        return status;
    }

    public void setGuideimg(String guideimg) {
        this.guideimg = guideimg;
    }

    public void setIp2Country(String ip2Country) {
        this.ip2Country = ip2Country;
    }

    /**
     * Stores the given list as is, so later changes through the caller's reference show up here.
     */
    public void setItemList(List<ProHomeItemData> itemList) {
        this.itemList = itemList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPagecnt(int pagecnt) {
        this.pagecnt = pagecnt;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionTag(String regionTag) {
        this.regionTag = regionTag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One element of the root list. Besides its own string fields and its int order, it carries a
     * nested list of ProItemData under its own "data" key.
     */
    public static class ProHomeItemData implements Parcelable {

        @SerializedName("display_type")
        private String displayType;
        @SerializedName("data_type")
        private String dataType;
        @SerializedName("module_key")
        private String moduleKey;
        @SerializedName("name")
        private String name;
        @SerializedName("open_mode")
        private String openMode;
        @SerializedName("open_mode_value")
        private String openModeValue;
        /**
         * The only int field in this type. It is written with writeInt and read with readInt,
         * between openModeValue and playlistKey in the parcel layout.
         */
        @SerializedName("order")
        private int order;
        @SerializedName("playlist_key")
        private String playlistKey;
        @SerializedName("secname")
        private String secname;
        @SerializedName("seeall")
        private String seeall;
        @SerializedName("seeall_value")
        private String seeallValue;
        /**
         * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes
         * back out of the Parcel as null.
         */
        @SerializedName("data")
        private List<ProItemData> dataList;

        /**
         * Rebuilds an element in the same order that writeToParcel uses. dataType is read before
         * displayType here, even though the fields are declared the other way round, so both
         * methods must change together. For example, swapping only the first two reads would put
         * the display type into dataType.
         */
        public ProHomeItemData(Parcel in) {
            dataType = in.readString();
            displayType = in.readString();
            moduleKey = in.readString();
            name = in.readString();
            openMode = in.readString();
            openModeValue = in.readString();
            order = in.readInt();
            playlistKey = in.readString();
            secname = in.readString();
            seeall = in.readString();
            seeallValue = in.readString();
            // Uses ProItemData.CREATOR to rebuild each entry, so ProItemData's own read and write
            // order must match as well.
            dataList = in.createTypedArrayList(ProItemData.CREATOR);
        }


        /**
         * The Parcelable contract needs this static CREATOR field; Android uses it to rebuild
         * ProHomeItemData objects from a Parcel.
         */
        public static final Creator<ProHomeItemData> CREATOR = new Creator<ProHomeItemData>() {
            @Override
            public ProHomeItemData createFromParcel(Parcel in) {
                return new ProHomeItemData(in);
            }

            @Override
            public ProHomeItemData[] newArray(int size) {
                return new ProHomeItemData[size];
            }
        };

        /**
         * Returns the stored list without copying it. The list may be null when the JSON had no
         * "data" key or the Parcel held a null list.
         */
        public List<ProItemData> getDataList() {
            return dataList;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDisplayType() {
            return displayType;
        }

        public String getModuleKey() {
            return moduleKey;
        }

        public String getName() {
            return name;
        }

        public String getOpenMode() {
            return openMode;
        }

        public String getOpenModeValue() {
            return openModeValue;
        }

        public int getOrder() {
            return order;
        }

        public String getPlaylistKey() {
            return playlistKey;
        }

        public String getSecname() {
            return secname;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeallValue() {
            return seeallValue;
        }

        public void setDataList(List<ProItemData> dataList) {
            this.dataList = dataList;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDisplayType(String displayType) {
            this.displayType = displayType;
        }

        public void setModuleKey(String moduleKey) {
            this.moduleKey = moduleKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpenMode(String openMode) {
            this.openMode = openMode;
        }

        public void setOpenModeValue(String openModeValue) {
            this.openModeValue = openModeValue;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPlaylistKey(String playlistKey) {
            this.playlistKey = playlistKey;
        }

        public void setSecname(String secname) {
            this.secname = secname;
        }

        public void setSeeall(String seeall) {
            this.seeall = seeall;
        }

        public void setSeeallValue(String seeallValue) {
            this.seeallValue = seeallValue;
        }

        /**
         * Returns 0 because none of the fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(dataType);
            parcel.writeString(displayType);
            parcel.writeString(moduleKey);
            parcel.writeString(name);
            parcel.writeString(openMode);
            parcel.writeString(openModeValue);
            parcel.writeInt(order);
            parcel.writeString(playlistKey);
            parcel.writeString(secname);
            parcel.writeString(seeall);
            parcel.writeString(seeallValue);
            // Each non-null entry is written through ProItemData.writeToParcel.
            parcel.writeTypedList(dataList);
        }
    }


    /**
     * A single entry inside a ProHomeItemData. Every field, including status, is kept as a String,
     * unlike the root's int status.
     */
    public static class ProItemData implements Parcelable {
        @SerializedName("cover")
        private String cover;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("creator_id")
        private String creatorId;
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Stored as text, so any numeric use needs the caller to parse it.
         */
        @SerializedName("play_cnts")
        private String playCnts;
        @SerializedName("status")
        private String status;
        @SerializedName("tag")
        private String tag;
        @SerializedName("tag_id")
        private String tagId;
        @SerializedName("type")
        private String type;
        /**
         * From artist_name onward the fields keep the JSON's underscore names, and so do their
         * getters and setters, such as getArtist_name.
         */
        @SerializedName("artist_name")
        private String artist_name;
        @SerializedName("length")
        private String length;
        @SerializedName("youtube_id")
        private String youtube_id;
        @SerializedName("yid")
        private String yid;
        @SerializedName("playlist_key")
        private String playlist_key;
        @SerializedName("module_key")
        private String module_key;
        @SerializedName("api_value")
        private String api_value;


        /**
         * Reads all eighteen string fields in the order writeToParcel writes them, from cover to
         * api_value. A new field must go in at the same position in both methods.
         */
        public ProItemData(Parcel in) {
            cover = in.readString();
            createTime = in.readString();
            creatorId = in.readString();
            desc = in.readString();
            id = in.readString();
            name = in.readString();
            playCnts = in.readString();
            status = in.readString();
            tag = in.readString();
            tagId = in.readString();
            type = in.readString();
            artist_name = in.readString();
            length = in.readString();
            youtube_id = in.readString();
            yid = in.readString();
            playlist_key = in.readString();
            module_key = in.readString();
            api_value = in.readString();
        }

        /**
         * Used by Parcel, and by the createTypedArrayList call in ProHomeItemData, to rebuild
         * entries.
         */
        public static final Creator<ProItemData> CREATOR = new Creator<ProItemData>() {
            @Override
            public ProItemData createFromParcel(Parcel in) {
                return new ProItemData(in);
            }

            @Override
            public ProItemData[] newArray(int size) {
                return new ProItemData[size];
            }
        };

        public String getApi_value() {
            return api_value;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getCover() {
            return cover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getLength() {
            return length;
        }

        public String getModule_key() {
            return module_key;
        }

        public String getName() {
            return name;
        }

        public String getPlayCnts() {
            return playCnts;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTagId() {
            return tagId;
        }

        public String getType() {
            return type;
        }

        public String getYid() {
            return yid;
        }

        public String getYoutube_id() {
            return youtube_id;
        }

        public void setApi_value(String api_value) {
            this.api_value = api_value;
        }

        public void setArtist_name(String artist_name) {
            this.artist_name = artist_name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setModule_key(String module_key) {
            this.module_key = module_key;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayCnts(String playCnts) {
            this.playCnts = playCnts;
        }

        public void setPlaylist_key(String playlist_key) {
            this.playlist_key = playlist_key;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public void setYoutube_id(String youtube_id) {
            this.youtube_id = youtube_id;
        }

        /**
         * Returns 0 because the entry carries only strings, none of them file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(cover);
            parcel.writeString(createTime);
            parcel.writeString(creatorId);
            parcel.writeString(desc);
            parcel.writeString(id);
            parcel.writeString(name);
            parcel.writeString(playCnts);
            parcel.writeString(status);
            parcel.writeString(tag);
            parcel.writeString(tagId);
            parcel.writeString(type);
            parcel.writeString(artist_name);
            parcel.writeString(length);
            parcel.writeString(youtube_id);
            parcel.writeString(yid);
            parcel.writeString(playlist_key);
            parcel.writeString(module_key);
            parcel.writeString(api_value);
        }
    }

}
