package rawdata

/** A response body taken as it comes, unparsed (OkHttp's ResponseBody, which Retrofit hands over as is). */
typealias RawPayload = okhttp3.ResponseBody
