/*
 * Keeps up to four quality values, one per level 1 to 4, filled by setVtypes; getPosition maps a
 * value to its fixed slot 0 to 3 and getSize counts the filled slots.
 */
package com.letv.bigstar.platform.lib.widget.media;

class Definition {
    String standardDef;
    String highDef;
    String superDef;
    String p1080Def;
    final VideoView videoView;

    Definition(VideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * The index follows the level, not the count of filled slots: with only highDef and p1080Def
     * set, getSize is 2 but the p1080Def value gives 3; null or no match gives -1.
     */
    public int getPosition(String vtype) {
        int position = -1;
        if (vtype == null) {
            return position;
        }
        if (vtype.equals(standardDef)) {
            position = 0;
        } else if (vtype.equals(highDef)) {
            position = 1;
        } else if (vtype.equals(superDef)) {
            position = 2;
        } else if (vtype.equals(p1080Def)) {
            position = 3;
        }
        return position;
    }

    public int getSize() {
        int size = 0;
        if (standardDef != null) {
            size++;
        }
        if (highDef != null) {
            size++;
        }
        if (superDef != null) {
            size++;
        }
        if (p1080Def != null) {
            size++;
        }
        return size;
    }
    /**
     *
     * 获取清晰度集
     * Entries are comma separated, each as "level:value" with level 1 to 4.
     *
     * @param vtypes
     */
    public void setVtypes(String vtypes) {
        if (vtypes != null) {
            String defs[] = vtypes.split(",");
            for (String def : defs) {
                int tmp;
                tmp = def.indexOf(":");
                if (tmp > 0) {
                    // Only the first character is tested, so "12:x" lands in level 1; tmp > 0
                    // skips entries with no colon or nothing before it, and slots absent from the
                    // input keep their earlier values.
                    if (def.startsWith("1")) {
                        standardDef = def.substring(tmp + 1);
                    } else if (def.startsWith("2")) {
                        highDef = def.substring(tmp + 1);
                    } else if (def.startsWith("3")) {
                        superDef = def.substring(tmp + 1);
                    } else if (def.startsWith("4")) {
                        p1080Def = def.substring(tmp + 1);
                    }
                }
            }
        }
    }

}
