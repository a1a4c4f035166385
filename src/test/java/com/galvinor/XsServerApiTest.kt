/*
 * Two tests call the repositories against the in-process Backend and check both the parsed answers
 * and what the backend stores. The first test puts a user and a video straight into the backend's
 * collections and sets the session token to that user's, so that the repository calls act as that
 * user. It then posts a reply, lists it, and sends a blank reply that is refused. The second test
 * reads the address answer as a raw Gson map.
 */
package com.galvinor

import com.alleza.api.UserSession
import com.galvinor.host.Backend
import com.galvinor.repository.AdRepository
import com.galvinor.repository.VideoRepository
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Repository calls through XsServerApi to the backend stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class XsServerApiTest {
    @Test
    fun aReplyIsStoredListedUnderItsVideoAndAnEmptyOneRefused() {
        val backend = Backend.ensureStarted()
        val me = Backend.User().apply { id = 901; name = "评论者"; token = "t901" }
        backend.users[me.id] = me
        // The token must match the user put in the backend just above, because createByName on the
        // sent reply comes from the user that the token names.
        UserSession.token = me.token
        val video = backend.galvinor.add("videos", JsonObject().apply { addProperty("createBy", 902) })
        val videoId = video.get("id").asLong
        val repository = VideoRepository.getInstance()
        val sent = runBlocking { repository.postReply("好看", 0, "", true, 0, videoId, 0, null) }.getOrNull()!!.result
        assertEquals("评论者", sent.createByName)
        val listed = runBlocking { repository.getCommentReplies(1, 0, videoId) }.getOrNull()!!.result
        assertEquals(listOf("好看"), listed.records.map { it.commentaryContent })
        // The blank reply still comes back as a parsed answer, with success false. The count at
        // the end shows that only the first reply was stored.
        val empty = runBlocking { repository.postReply(" ", 0, "", true, 0, videoId, 0, null) }.getOrNull()!!
        assertFalse(empty.success)
        assertEquals(1, backend.galvinor.where("comments") { it.get("videoId").asLong == videoId }.size)
    }

    @Test
    fun theAddressAnswerIsAPlainMapWithTheCallersIp() {
        Backend.ensureStarted()
        // The cast makes any non-success response fail the test here.
        val data = (runBlocking { AdRepository.instance.fetchStatus() } as ApiResponse.Success).data
        // Gson turns an untyped JSON object into a LinkedTreeMap. The call goes over loopback, so
        // the ip entry is 127.0.0.1.
        assertEquals("127.0.0.1", (data as LinkedTreeMap<*, *>)["ip"])
    }
}
