/*
 * Stand-in for the backend endpoint that the Compose app's core layer calls itself (core.storage FileUploadApi:
 * the multipart file upload). Only signed-in callers may upload: the Authorization header is checked against the
 * sessions that AuthRoutes keeps (sign-in and token refresh live there). Received files are kept in memory.
 */
package com.landalix.stubserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object CoreRoutes {
    /** stored file id -> (owner username, file name, content) */
    val uploads = ConcurrentHashMap<String, Triple<String, String, String>>()

    fun register() {
        StubServer.route("POST", "system/v1/file/upload") { req ->
            val account = AuthRoutes.accountOf(req)
                ?: return@route StubResponse(401, """{"code":401,"message":"Unauthorized","data":[],"success":false}""")
            val boundary = req.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
            val host = req.header("Host") ?: "localhost"
            val urls = if (boundary.isEmpty()) emptyList() else req.body.split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                if (name != "files" || fileName == null) return@mapNotNull null
                val id = UUID.randomUUID().toString()
                uploads[id] = Triple(account.username, fileName, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
                "http://$host/files/$id/$fileName"
            }
            if (urls.isEmpty()) {
                StubResponse(200, """{"code":400,"message":"No file received","data":[],"success":false}""")
            } else {
                StubResponse(200, """{"code":200,"message":"success","data":[${urls.joinToString(",") { "\"$it\"" }}],"success":true}""")
            }
        }
    }
}
