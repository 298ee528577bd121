package network

import com.gartatra.ringtones.data.bean.RingDataBean
import com.gartatra.ringtones.data.bean.RingType
import com.gartatra.ringtones.data.bean.SjbzBean
import com.garvevia.base.data.bean.Resp
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Content API of the app's server. Pages are 1-based.
 */
interface ApiService {
    // A null type gives the home list (all rings).
    @GET("ring/list")
    suspend fun fetchList(@Query("type") type: String?): Resp<List<RingDataBean>>

    // Rings whose song or singer contains the keyword.
    @GET("ring/search")
    suspend fun search(@Query("keyword") keyword: String): Resp<List<RingDataBean>>

    @GET("ring/types")
    suspend fun ringTypes(): Resp<List<RingType>>

    @GET("video/page")
    suspend fun getVideoPage(
        @Query("format") format: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Resp<List<SjbzBean>>

    @GET("wallpaper/page")
    suspend fun getWallpaperPage(
        @Query("format") format: String,
        @Query("screen") screen: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Resp<List<SjbzBean>>
}
