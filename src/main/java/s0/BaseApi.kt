package s0

import com.garvevia.base.data.bean.ActivityItem
import com.garvevia.base.data.bean.ActivityRecord
import com.garvevia.base.data.bean.Page
import com.garvevia.base.data.bean.Resp
import com.garvevia.base.data.bean.ServiceConfig
import com.garvevia.base.data.bean.StoreUpload
import com.garvevia.base.data.bean.UpdateInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Config, update and store-activity API shared by the maker's apps (appId, platform and channel pick the app).
 */
interface BaseApi {
    @GET("config/list")
    suspend fun getServiceConfig(@Query("appId") appId: Int, @Query("channel") channel: String): Resp<Page<ServiceConfig>>

    // Records hold the newest version: status 1 when it is newer than versionCode, else 0; none for an unknown app.
    @GET("update/info")
    suspend fun getUpdateInfo(
        @Query("versionCode") versionCode: Int,
        @Query("appId") appId: Int,
        @Query("platform") platform: Int
    ): Resp<Page<UpdateInfo>>

    @GET("activity/list")
    suspend fun getActivities(@Query("appId") appId: Int, @Query("platform") platform: Int): Resp<Page<ActivityItem>>

    @GET("activity/records")
    suspend fun getActivityRecords(@Query("activityId") activityId: Long): Resp<Page<ActivityRecord>>

    @POST("store/upload")
    suspend fun uploadStore(@Body body: StoreUpload): Resp<Any?>
}
