/*
 * Turns honor data into a list of named groups, each with a logo and its honor entries. The data
 * can arrive in one of two shapes: a ready list of groups, or a map from group name to honors.
 * getGroupList picks the shape that is present. Both paths change shared state: one refills the
 * groupList field, the other prunes honorSeries in place.
 */
package com.pelrorex.app.bean.response.player;

import com.google.gson.annotations.SerializedName;
import com.pelrorex.app.bean.entity.HonorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetPlayerHonorResponse {

    /**
     * Gson fills this field from either the honorSeries or the honorList JSON key.
     */
    @SerializedName(value = "honorSeries", alternate = "honorList")
    public List<HonorGroup> honorSeries;

    /**
     * Used only when honorSeries is null. getInnerGroupList then requires it to be non-null, or
     * iterating it throws a NullPointerException.
     */
    public Map<String, List<HonorEntity>> honors;

    /**
     * Reused on every getInnerGroupList call, so each call overwrites the list an earlier call
     * returned.
     */
    public List<HonorGroup> groupList;

    /**
     * Creates the list up front so that getInnerGroupList can clear it without a null check.
     */
    public GetPlayerHonorResponse() {
        groupList = new ArrayList<>();
    }

    public List<HonorGroup> getInnerGroupList() {
        // Clearing first keeps repeated calls from adding the same groups twice.
        groupList.clear();


        Iterator<?> iterator = honors.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            HonorGroup group = new HonorGroup();
            group.name = (String) entry.getKey();
            group.honorList = (List<HonorEntity>) entry.getValue();
            // Guards against a null or empty list, so such a group keeps a null logo but is still
            // added. For example, an entry with key "Cup" and value [] gives a group named Cup
            // with no logo.
            if (entry.getValue() != null && ((List<HonorEntity>) entry.getValue()).size() > 0)
                group.logo = ((List<HonorEntity>) entry.getValue()).get(0).logo;
            groupList.add(group);
        }

        return groupList;
    }

    /**
     * Prefers the ready-made series and falls back to building groups from the map only when
     * honorSeries is null.
     */
    public List<HonorGroup> getGroupList() {
        if (honorSeries != null)
            return getHonorSeries();
        else
            return getInnerGroupList();
    }

    /**
     * Prunes honorSeries in place and returns that same list. A second call finds nothing more to
     * remove.
     */
    public List<HonorGroup> getHonorSeries() {
        Iterator<HonorGroup> iterator = honorSeries.iterator();
        while (iterator.hasNext()) {
            HonorGroup group = iterator.next();
            // A group without an honor list has nothing to show.
            if (group.honorList == null) {
                iterator.remove();
                continue;
            }
            // The logo is read before the filter below, so it comes from the first entry even when
            // that entry is removed. For example, [A(teamName null, logo x), B(teamName "T")]
            // leaves logo x and the list [B].
            if(group.honorList.size() > 0) {
                group.logo = group.honorList.get(0).logo;
            }
            // drop entries without a team; drop the group when none are left
            boolean isRemove = true;
            Iterator<HonorEntity> honorIterator = group.honorList.iterator();
            while (honorIterator.hasNext()) {
                HonorEntity entity = honorIterator.next();
                if (entity.teamName == null) {
                    honorIterator.remove();
                } else {
                    isRemove = false;
                }
            }
            // This also drops a group whose list was empty from the start, since no entry ever
            // clears the flag.
            if (isRemove) {
                iterator.remove();
            }
        }
        return honorSeries;
    }

    /**
     * One display group: a name, the logo of its first honor, and its entries.
     */
    public static class HonorGroup {
        public String name;
        public String logo;
        public List<HonorEntity> honorList;
    }

}
