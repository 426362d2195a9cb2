/*
 * Region value built through the constructor, read through getters and compared by id alone.
 */
package com.valrorio.app.module.query.widget;

/**
 * 筛选地区（热门城市或省份）：id 和名称。两项 id 相同即视为同一地区。
 */
public class FilterRegionData {
    long id;
    String name;

    public FilterRegionData(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterRegionData && ((FilterRegionData) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low 32, as Long.hashCode does, consistent with
        // equals comparing id only.
        return (int) (id ^ (id >>> 32));
    }
}
