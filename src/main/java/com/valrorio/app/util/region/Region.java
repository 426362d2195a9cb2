/*
 * Holds one row of the app_area table as a plain bean for LiteOrm, with string constants for
 * column names and area levels; a row can also carry an in-memory list of child rows that is never
 * stored.
 */
package com.valrorio.app.util.region;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.List;

@Table("app_area")
public class Region {

    @Ignore
    private List<Region> mChildren;
    /**
     * Column names spelled the same as the fields below, so query code can name columns without
     * scattering literal strings.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_SORT = "sort";
    public static final String FIELD_PARENT_ID = "parent_id";
    public static final String FIELD_TYPE = "type";

    /**
     * Area levels are strings, so a check against the type field needs equals rather than ==.
     */
    public static final String TYPE_COUNTRY = "1";
    public static final String TYPE_PROVINCE = "2";
    public static final String TYPE_CITY = "3";
    public static final String TYPE_DISTRICY = "4";

    private String id;

    private String name;

    private String parent_id;

    private String sort;

    private String code;

    private String type;

    private String pinyin;

    public Region() {
        super();
    }

    /**
     * Leaves parent_id, sort, code, type and pinyin null.
     */
    public Region(String id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String mId) {
        id = mId;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String mParent_id) {
        parent_id = mParent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        name = mName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String mSort) {
        sort = mSort;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        code = mCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String mType) {
        type = mType;
    }

    public List<Region> getChildren() {
        return mChildren;
    }

    public void setChildren(List<Region> children) {
        this.mChildren = children;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
