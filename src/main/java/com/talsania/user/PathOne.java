package com.talsania.user;

import unnamed.StringDecoder;

// Byte-built endpoint path of the join screen; its text is hidden and no present class holds it.
class PathOne {
    final ShakibJoinffActivity activity;

    PathOne(ShakibJoinffActivity activity) {
        this.activity = activity;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("");
    }
}
