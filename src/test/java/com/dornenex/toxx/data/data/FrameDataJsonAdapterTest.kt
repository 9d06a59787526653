/*
 * Parses one frame's JSON with Moshi's FrameData adapter, checks the parsed fields, then
 * serializes and parses it again to check that the round trip gives an equal object.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class FrameDataJsonAdapterTest {
    @Test
    fun frameRoundTripsThroughMoshi() {
        val adapter = Moshi.Builder().build().adapter(FrameData::class.java)
        val json = """{"categoryId":5,"preview":"p.png","tpType":1,"isUnlock":0,""" +
            """"templateList":[{"templateId":9,"preview":"t.png","url":"t.zip","isUnlock":1}],"parentId":3}"""
        val frame = adapter.fromJson(json)!!
        // The JSON has no id or isVideoAd, so these two asserts pin down the values given to
        // fields the JSON leaves out.
        assertEquals(0L, frame.id)
        assertEquals(0, frame.isVideoAd)
        assertEquals(3L, frame.parentId)
        assertEquals(9L, frame.templateList[0].templateId)
        val again = adapter.fromJson(adapter.toJson(frame))!!
        assertEquals(frame, again)
        assertEquals(3L, again.parentId)
    }
}
