// Stands in for the app's backend server (the HTTP API behind the Retrofit interfaces in package
// unnamed: TokenApi, DataSyncApi (sync lists and uploads), UploadParamsApi, BonusApi, TimerStyleApi, DownloadService(2), ProApi,
// HomeApi, FeedbackApi, CategoryStickerApi, CategoryCoverApi, ExplorerService, FrameApi, MoodImageApi,
// StickerApi, with the encrypted sticker archives, NoteResourcesApi).
// A small working replacement over in-memory state, answering in the app's envelope
// {"code":"1","msg":"","data":...} (errors: code "0" with msg). Started on a localhost port by the
// tests; point the app at it with System.setProperty("toxx.baseUrl", server.baseUrl).
package toxxserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import net.lingala.zip4j.io.outputstream.ZipOutputStream
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.model.enums.EncryptionMethod

class ToxxServer @JvmOverloads constructor(catalogueFile: File = File("stubs/server/toxxserver/catalogue.json")) {

    private val moshi = Moshi.Builder().build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val anyAdapter = moshi.adapter(Any::class.java).serializeNulls()

    /** The catalogue lists (timer styles, bonus tasks and shop), read from the data file. */
    @Suppress("UNCHECKED_CAST")
    private val catalogue: Map<String, List<Map<String, Any?>>> =
        mapAdapter.fromJson(catalogueFile.readText()) as Map<String, List<Map<String, Any?>>>

    /** Device id (or "<systemId>:<platform uid>" of a sign-in) to token, and the tokens handed out. */
    private val tokens = HashMap<String, String>()

    /** The accounts signed in from QQ/WeChat/Google (systemId 2/3/5): token to the nickname given at the first sign-in. */
    val accounts = HashMap<String, String>()

    /** The synced records by kind ("note", "diary", "category", "timer", "mood"), id to fields. */
    val records = HashMap<String, LinkedHashMap<Long, MutableMap<String, Any?>>>()

    /** Upload tokens handed out, with the upload type each is for. */
    private val uploadTokens = HashMap<String, Int>()

    /** The user's avatar address ("" for the default one). */
    var headImg = ""

    /** Stored files by path, served back under files/<path>. */
    val files = HashMap<String, ByteArray>()

    var gold = 0
    var pro = false
    val claimedSignins = HashSet<Long>()
    /** Claimed sign-ins whose double (a second claim through a rewarded ad) was taken. */
    val doubledSignins = HashSet<Long>()
    val completedTasks = HashSet<Long>()
    val unlockedProducts = HashSet<Long>()
    var accountDeleted = false

    /** Orders asked for (product id, pay type); none is ever paid here. */
    val orders = ArrayList<Pair<String, Int>>()

    /** Google Play purchases the app told of (token, order, sku, time); telling of one makes nobody pro. */
    val trackedPurchases = ArrayList<List<String>>()

    /** Feedback received (content, contact). */
    val feedback = ArrayList<Pair<String, String>>()

    private var server: HttpServer? = null

    /**
     * The key the sticker category list hands out in its reply header Toxx-Rep-Fj4; a sticker's
     * archive password is this key less its first 2 characters, then the sticker's repTuy decoded.
     */
    val stickerKey = "k-sticker-"

    /** The sticker categories, each sticker's "image" the address of its archive (made at the first ask). */
    @Suppress("UNCHECKED_CAST")
    private val stickerCategories by lazy {
        list("stickerCategories").map { category ->
            category + ("stickerList" to (category["stickerList"] as List<Map<String, Any?>>).map {
                it + ("image" to stickerArchive(it["image"] as String, it["repTuy"] as String))
            })
        }
    }

    /** The note sticker categories, each sticker's "image" the address of its archive, as [stickerCategories], its "thumb" a PNG. */
    private val noteStickerCategories by lazy { list("noteStickerCategories").map(::noteStickerPack) }

    /** The note sticker shop's packs as the sticker panel gets those in use, as [noteStickerCategories]. */
    private val noteStickerShopPacks by lazy { list("noteStickerShopItems").map { noteStickerPack(it - "_categoryId") } }

    @Suppress("UNCHECKED_CAST")
    private fun noteStickerPack(category: Map<String, Any?>) =
        category + ("stickerList" to (category["stickerList"] as List<Map<String, Any?>>).map {
            it + ("image" to stickerArchive(it["image"] as String, it["repTuy"] as String)) +
                ("thumb" to solidImage("stickers/${it["stickerId"]}.png", 0xFF9500))
        })

    /** The key the note brush list hands out in its reply header Toxx-Rep-Fj4, a brush archive's password as [stickerKey]. */
    val brushKey = "k-brush-"

    /** The note brushes, each picture brush's "url" (the name of its picture) the address of its archive. */
    private val noteBrushes by lazy {
        list("noteBrushes").map { if (it["url"] == "") it else it + ("url" to brushArchive(it["url"] as String, it["repTuy"] as String)) }
    }

    /** The timer styles, each style's "url" the address of its archive ([timerStyleArchive], made at the first ask). */
    private val timerStyles by lazy { list("timerStyles").map { it + ("url" to timerStyleArchive((it["bgId"] as Number).toLong())) } }

    private var lastId = 1000L

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): ToxxServer {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    fun records(kind: String): LinkedHashMap<Long, MutableMap<String, Any?>> =
        synchronized(records) { records.getOrPut(kind) { LinkedHashMap() } }

    private class Failure(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            if (path.startsWith("files/")) {
                val bytes = synchronized(files) { files[path.removePrefix("files/")] }
                if (bytes == null) {
                    exchange.sendResponseHeaders(404, -1)
                } else {
                    exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                return
            }
            val bodyBytes = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val params = parseForm(exchange.requestURI.rawQuery) +
                if (contentType.startsWith("multipart/")) parseMultipart(contentType, bodyBytes)
                else parseForm(bodyBytes.toString(Charsets.UTF_8))
            val body = try {
                envelope("1", "", answer(path, params, exchange.requestHeaders.getFirst("token")))
            } catch (e: Failure) {
                envelope("0", e.message ?: "", null)
            }
            val bytes = body.toByteArray()
            if (path == "sticker/categories" || path == "note/sticker/categories") exchange.responseHeaders.add("Toxx-Rep-Fj4", stickerKey)
            if (path == "note/brushes") exchange.responseHeaders.add("Toxx-Rep-Fj4", brushKey)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } catch (e: Exception) {
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    private fun envelope(code: String, msg: String, data: Any?): String =
        anyAdapter.toJson(mapOf("code" to code, "msg" to msg, "data" to data))

    private fun parseForm(text: String?): Map<String, String> =
        if (text.isNullOrEmpty()) emptyMap()
        else text.split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Form fields of a multipart body; a file part is kept as "<name>" (its bytes as ISO-8859-1 text). */
    private fun parseMultipart(contentType: String, body: ByteArray): Map<String, String> {
        val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
        val text = body.toString(Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { !it.startsWith("--") }.associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = head.substringAfter("name=\"").substringBefore('"')
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
    }

    private fun Map<String, String>.long(name: String) =
        this[name]?.toLongOrNull() ?: throw Failure("missing $name")

    private fun Map<String, String>.int(name: String) = long(name).toInt()

    /** One page (1-based) of a list. */
    private fun <T> List<T>.page(params: Map<String, String>): List<T> {
        val page = params.int("page")
        val size = params.int("pageSize")
        return drop((page - 1).coerceAtLeast(0) * size).take(size)
    }

    private fun list(name: String) = catalogue[name].orEmpty()

    private fun answer(path: String, params: Map<String, String>, token: String?): Any? = synchronized(this) {
        when (path) {
            // TokenApi
            "user/authorize" -> {
                val device = params["deviceId"] ?: throw Failure("missing deviceId")
                val systemId = params.int("systemId")
                accountDeleted = false
                // A device (systemId 1) posts its password; a sign-in posts the account's name.
                val accountToken = tokens.getOrPut(if (systemId == 1) device else "$systemId:$device") { UUID.randomUUID().toString() }
                if (systemId != 1) accounts.getOrPut(accountToken) { params["deviceIdPwd"].orEmpty() }
                mapOf("token" to accountToken)
            }
            "user/token" -> mapOf("token" to UUID.randomUUID().toString().also { tokens[it] = it })
            "user/delete" -> {
                tokens.values.remove(token)
                accounts.remove(token)
                records.clear()
                accountDeleted = true
                null
            }
            "user/install" -> mapOf("totalDays" to 3)
            "user/info" -> mapOf("headImg" to headImg, "nickname" to accounts[token].orEmpty())
            "user/property" -> mapOf("gold" to gold)
            "user/nickname" -> {
                accounts[token ?: throw Failure("no token")] = params["nickname"] ?: throw Failure("missing nickname")
                null
            }
            "user/avatar/default" -> {
                headImg = ""
                null
            }

            // DataSyncApi: deletes remove the record, the pin marks one timer pinned
            "sync/note/delete" -> records("note").remove(params.long("id")).let { null }
            "sync/diary/delete" -> records("diary").remove(params.long("id")).let { null }
            "sync/category/delete" -> records("category").remove(params.long("id")).let { null }
            "sync/timer/delete" -> records("timer").remove(params.long("id")).let { null }
            "sync/mood/delete" -> records("mood").remove(params.long("id")).let { null }
            "sync/timer/pin" -> {
                val id = params.long("id")
                val timers = records("timer")
                val timer = timers[id] ?: throw Failure("no timer $id")
                timers.values.forEach { it["pinned"] = false }
                timer["pinned"] = true
                null
            }

            // UploadParamsApi
            "upload/params" -> {
                val type = params.int("type")
                val uploadToken = UUID.randomUUID().toString()
                uploadTokens[uploadToken] = type
                // A path of its own for each request, as a storage service gives: keys made from it never collide.
                mapOf("uploadToken" to uploadToken, "path" to "uploads/$type/$uploadToken/")
            }

            // Storage upload (DiaryUploadApi): the file goes under its key and is served back at its url
            "upload" -> {
                val type = uploadTokens[params["token"]] ?: throw Failure("bad upload token")
                val key = params["key"] ?: throw Failure("missing key")
                if (!key.startsWith("uploads/$type/${params["token"]}/")) throw Failure("key outside its path")
                val file = params["file"] ?: throw Failure("missing file")
                synchronized(files) { files[key] = file.toByteArray(Charsets.ISO_8859_1) }
                val url = baseUrl + "files/" + key
                if (type == 1) headImg = url
                val vars = params.filterKeys { it.startsWith("x:") }.mapKeys { it.key.removePrefix("x:") }
                vars + mapOf("key" to key, "url" to url) + (if (type == 1) mapOf("headImg" to url) else emptyMap()) +
                    syncFile(type, key.substringAfterLast('/'), url, vars)
            }

            // DownloadService2: the synced categories, a page at a time
            "sync/categories" -> records("category").values.filter { it["type"] == params.long("type") }.page(params)

            // DataSyncApi: the synced records, a page at a time, and the timer/mood/category uploads
            "sync/diaries" -> records("diary").values.toList().page(params)
            "sync/notes" -> records("note").values.toList().page(params)
            "sync/timers" -> records("timer").values.toList().page(params)
            "sync/moods" -> records("mood").values.toList().page(params)
            "sync/timer" -> {
                val timer = record("timer", "countdownId", params["countdownId"])
                timer["title"] = params["title"] ?: throw Failure("missing title")
                timer["goalDay"] = params["goalDay"] ?: throw Failure("missing goalDay")
                timer.putIfAbsent("endDay", "")
                timer["bgId"] = params["bgId"]?.toLongOrNull() ?: timer["bgId"] ?: 0L
                timer["bgUrl"] = params["bgUrl"].orEmpty()
                timer.putIfAbsent("bgImage", "")
                timer["textColor"] = if (params["textColor"] == "-1") "white" else "black"
                mapOf("countdownId" to timer["countdownId"])
            }
            "sync/mood" -> {
                val mood = record("mood", "moodId", params["moodId"])
                listOf("moodName", "stickerImage", "content", "date").forEach {
                    mood[it] = params[it] ?: throw Failure("missing $it")
                }
                mapOf("moodId" to mood["moodId"])
            }
            "sync/category" -> {
                val category = record("category", "diaryId", params["diaryId"])
                category["diaryName"] = params["diaryName"] ?: throw Failure("missing diaryName")
                category["type"] = params.long("type")
                listOf("coverId", "coverCategoryId").forEach { category[it] = params.long(it) }
                category["cover"] = params["cover"].orEmpty()
                category["color"] = params["color"].orEmpty()
                category.putIfAbsent("noteIdList", mutableListOf<Long>())
                category.putIfAbsent("notebookIdList", mutableListOf<Long>())
                mapOf("diaryId" to category["diaryId"])
            }
            "sync/category/diary", "sync/category/note" -> {
                val category = records("category")[params.long("diaryId")] ?: throw Failure("no category")
                val (list, id) = if (path.endsWith("diary")) "noteIdList" to params.long("noteId")
                else "notebookIdList" to params.long("notebookId")
                // A link moves the diary (or note) into this category and out of the others of its kind:
                // the app never unlinks.
                @Suppress("UNCHECKED_CAST")
                records("category").values.forEach { (it[list] as MutableList<Any?>?)?.remove(id) }
                @Suppress("UNCHECKED_CAST")
                (category.getOrPut(list) { mutableListOf<Long>() } as MutableList<Any?>).add(id)
                null
            }

            // BonusApi
            "bonus/screen" -> mapOf(
                "signinList" to list("signins").map {
                    val id = (it["signinId"] as Number).toLong()
                    it + ("isSignin" to if (id in claimedSignins) 1 else 0) +
                        ("isShowDoubleGold" to if ((it["isShowDoubleGold"] as Number).toInt() == 1 && id in claimedSignins && id !in doubledSignins) 1 else 0)
                },
                "taskList" to list("tasks").map {
                    it + ("isReceive" to if ((it["taskId"] as Number).toLong() in completedTasks) 1 else 0)
                }
            )
            "bonus/post" -> {
                val dailyId = params.long("dailyId")
                val taskId = params.long("taskId")
                val reward = if (dailyId != 0L) {
                    val signin = list("signins").find { (it["signinId"] as Number).toLong() == dailyId }
                        ?: throw Failure("no sign-in $dailyId")
                    // a claimed day offering its double takes one more claim (the ad's)
                    if (!claimedSignins.add(dailyId) && ((signin["isShowDoubleGold"] as Number).toInt() != 1 || !doubledSignins.add(dailyId)))
                        throw Failure("already claimed")
                    (signin["gold"] as Number).toInt()
                } else {
                    val task = list("tasks").find { (it["taskId"] as Number).toLong() == taskId }
                        ?: throw Failure("no task $taskId")
                    if (!completedTasks.add(taskId)) throw Failure("already received")
                    (task["gold"] as Number).toInt()
                }
                gold += reward
                mapOf("gold" to reward)
            }
            "bonus/daily/claim" -> {
                val id = params.long("id")
                val signin = list("signins").find { (it["signinId"] as Number).toLong() == id }
                    ?: throw Failure("no sign-in $id")
                if (claimedSignins.add(id)) gold += (signin["gold"] as Number).toInt()
                null
            }
            "bonus/task/complete" -> {
                val id = params.long("id")
                list("tasks").find { (it["taskId"] as Number).toLong() == id } ?: throw Failure("no task $id")
                null
            }
            "bonus/shop/redeem" -> {
                val id = params.long("id")
                val item = (list("shopFrames") + list("shopWallpapers") + list("shopNoteBackgrounds"))
                    .find { (it["goldProductId"] as Number).toLong() == id } ?: throw Failure("no product $id")
                if (id !in unlockedProducts) {
                    val price = (item["goldPrice"] as Number).toInt()
                    if (gold < price) throw Failure("not enough gold")
                    gold -= price
                    unlockedProducts.add(id)
                }
                null
            }
            "bonus/shop/frames" -> shop("shopFrames").map { it + ("url" to frameArchive((it["templateId"] as Number).toLong())) }.page(params)
            "bonus/shop/wallpapers" -> shop("shopWallpapers").map {
                it + ("image" to wallpaperImage((it["goldProductId"] as Number).toLong()))
            }.page(params)
            "bonus/shop/note-backgrounds" -> shop("shopNoteBackgrounds").page(params)

            // TimerStyleApi
            "timer/style/categories" -> list("timerStyleCategories").page(params)
            "timer/styles" -> {
                val categoryId = params.long("categoryId")
                timerStyles.filter { (it["categoryId"] as Number).toLong() == categoryId }
                    .map { it - "categoryId" }.page(params)
            }
            // ProApi: orders are made but never paid, so the user stays "not pro" unless a test sets pro
            "order/create" -> {
                val productId = params["productId"] ?: throw Failure("missing productId")
                list("proProducts").find { it["productId"] == productId } ?: throw Failure("no product $productId")
                val payType = params.int("payType")
                orders.add(productId to payType)
                val order = "order-${orders.size}"
                when (payType) {
                    2 -> mapOf(
                        "appid" to "wx-app", "partnerid" to "partner", "prepayid" to order, "package" to "Sign=WXPay",
                        "noncestr" to order, "timestamp" to 0, "sign" to order
                    )
                    3 -> mapOf(
                        "appId" to "qq-app", "bargainorId" to "bargainor", "tokenId" to order, "pubAcc" to "",
                        "nonce" to order, "timestamp" to 0, "sign" to order
                    )
                    else -> mapOf("payStr" to order)
                }
            }
            "order/vip/verification" -> mapOf("isVip" to if (pro) 1 else 0, "expiredTs" to 0, "hadVip" to 0)
            "order/google/track" -> {
                trackedPurchases.add(listOf("purchaseToken", "orderId", "sku", "purchaseTime").map {
                    params[it] ?: throw Failure("missing $it")
                })
                null
            }
            "config/pay" -> mapOf("aliPay" to 1, "wechatPay" to 1, "qqPay" to 1)
            "order/vip/product" -> list("proProducts")

            // HomeApi
            "launch/page" -> list("launchPages").first()
            "config/launch" -> list("launchConfigs").first()
            "homepage/menu" -> list("menuAds")
            "home/banner" -> list("homeBanners")
            "note/show" -> list("homeAds")
            "popupmsg/info" -> list("promotions").first()

            // FeedbackApi
            "feedback" -> {
                feedback.add((params["content"] ?: "") to (params["contact"] ?: ""))
                null
            }
            // Catalogue lists, a page at a time (items of one category where the path names one)
            "category/sticker/categories" -> list("categoryStickerCategories").map { category ->
                @Suppress("UNCHECKED_CAST")
                val stickers = (category["stickerList"] as List<Map<String, Any?>>).map {
                    val image = solidImage("category_stickers/${it["stickerId"]}.png", 0xFF2D55)
                    it + ("image" to image) + ("thumb" to image)
                }
                category + ("stickerList" to stickers)
            }.page(params)
            "category/cover/categories" -> list("categoryCoverCategories").map { category ->
                @Suppress("UNCHECKED_CAST")
                val covers = (category["coverList"] as List<Map<String, Any?>>).map {
                    val image = coverImage((it["coverId"] as Number).toLong(), it["color"] as String)
                    it + ("cover" to image) + ("thumb" to image)
                }
                category + ("coverList" to covers)
            }.page(params)
            "fonts" -> list("fonts").map { it + ("url" to archive("fonts", it["fontFilename"] as String)) }.page(params)
            "frame/categories" -> list("frameCategories").page(params)
            "frames" -> inCategory("frames", params).map { frame ->
                @Suppress("UNCHECKED_CAST")
                val templates = (frame["templateList"] as List<Map<String, Any?>>).map {
                    it + ("url" to frameArchive((it["templateId"] as Number).toLong()))
                }
                frame + ("templateList" to templates)
            }.page(params)
            "mood/image/categories" -> list("moodImageCategories").page(params)
            "mood/images" -> inCategory("moodImages", params).page(params)
            "sticker/shop/top" -> list("stickerShopTops").first()
            "sticker/categories" -> stickerCategories.page(params)
            "stickers" -> inCategory("stickers", params).page(params)
            "explorer/entries" -> list("explorerEntries")
            "explorer/everyday" -> list("explorerEverydays").first()
            "explorer/answer" -> list("explorerAnswers").random()
            "explorer/words/categories" -> list("explorerWordsCategories")
            "explorer/words/strings" -> inCategory("explorerWordsStrings", params).page(params)
            "note/background/categories" -> list("noteBackgroundCategories").page(params)
            // a background the gold shop sells is unlocked once it is redeemed there
            "note/backgrounds" -> inCategory("noteBackgrounds", params).map { b -> if (shop("shopNoteBackgrounds").any { it["backgroundId"] == b["backgroundId"] && it["isUnlock"] == 1 }) b + ("isUnlock" to 1) else b }
                // A background's picture (named in the data file) is served as a small solid PNG.
                .map { b -> if (b["image"] == "") b else b + ("image" to solidImage("backgrounds/${b["image"]}", 0xE8E0D0)) }.page(params)
            "note/brush/categories" -> list("noteBrushCategories").page(params)
            "note/brushes" -> noteBrushes.filter { (it["_categoryId"] as Number).toLong() == params.long("categoryId") }
                .map { it - "_categoryId" }.page(params)
            "note/brush/colors" -> list("noteBrushColors").page(params)
            "note/frame/categories" -> list("noteFrameCategories").page(params)
            "note/frames" -> inCategory("noteFrames", params).page(params)
            "note/frame/detail" -> list("noteFrameDetails").first { (it["_templateId"] as Number).toLong() == params.long("templateId") } - "_templateId"
            "note/text/fonts" -> list("noteTextFonts").page(params)
            "note/text/colors" -> list("noteTextColors").page(params)
            "note/sticker/colors" -> list("noteStickerColors").page(params)
            // The categories, then the shop packs the request names as in use (categoryName "[3,7]"), unlocked as the shop has them
            "note/sticker/categories" -> {
                val used = params["categoryName"].orEmpty().removeSurrounding("[", "]").split(',').mapNotNull { it.toLongOrNull() }
                (noteStickerCategories + noteStickerShopPacks.filter { (it["packageId"] as Number).toLong() in used }
                    .map { if (pro) it + ("isUnlock" to 1) else it }).distinctBy { (it["packageId"] as Number).toLong() }.page(params)
            }
            "note/sticker/shop/items" -> inCategory("noteStickerShopItems", params).map { if (pro) it + ("isUnlock" to 1) else it }.page(params)
            "note/sticker/shop/top" -> list("noteStickerShopTops").first()
            "explorer/words/submit" -> {
                feedback.add((params["content"] ?: "") to "explorer")
                null
            }
            else -> throw Failure("unknown path $path")
        }
    }

    /** The record of a kind under its id field; a missing, blank or 0 id makes a new one. */
    private fun record(kind: String, idName: String, id: String?): MutableMap<String, Any?> {
        val key = id?.toLongOrNull()?.takeIf { it != 0L } ?: ++lastId
        return records(kind).getOrPut(key) { mutableMapOf(idName to key) }
    }

    /**
     * A synced record's file (diary 3, category cover 5/6, timer image 7, note 8/9/10), filed under the
     * record the upload's x: id names: the preview, the record JSON, the cover or timer image; other
     * files are the record's images. Answers the record with the file's address.
     */
    private fun syncFile(type: Int, name: String, url: String, vars: Map<String, String>): Map<String, Any?> {
        val (kind, idName, prefix) = when (type) {
            3 -> Triple("diary", "noteId", "note")
            5, 6 -> Triple("category", "diaryId", "")
            7 -> Triple("timer", "countdownId", "")
            8, 9, 10 -> Triple("note", "notebookId", "notebook")
            else -> return emptyMap()
        }
        val record = record(kind, idName, vars[idName])
        when {
            kind == "category" -> record["cover"] = url
            kind == "timer" -> {
                record["bgImage"] = url
                record["textColor"] = vars["textColor"] ?: "black"
            }
            name == "preview.jpg" -> record[prefix + "Preview"] = url
            name.endsWith(".json") -> record[prefix + "Url"] = url
        }
        listOf("Preview", "Url").forEach { if (prefix.isNotEmpty()) record.putIfAbsent(prefix + it, "") }
        return record + (prefix + "CustomPic" to url)
    }

    /**
     * A sticker's picture (named as the catalogue names it; a small solid PNG) in a zip encrypted with its password,
     * stored under files/stickers/<md5>.zip; answers its address.
     */
    private fun stickerArchive(name: String, repTuy: String): String =
        archive("stickers", name, stickerKey.drop(2) + String(Base64.getDecoder().decode(repTuy)), png(0xFF9500))

    /**
     * A zip of one file (named [name], its name as its content unless [content] is given), encrypted with [password]
     * when one is given, filed under files/<folder>/<md5>.zip; answers its address. Fonts come in one such archive each.
     */
    private fun archive(folder: String, name: String, password: String? = null, content: ByteArray = name.toByteArray()): String =
        archive(folder, mapOf(name to content), password)

    /** A zip of [entries] (file name to content), encrypted with [password] when one is given, filed as [archive] files one. */
    private fun archive(folder: String, entries: Map<String, ByteArray>, password: String? = null): String {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out, password?.toCharArray()).use { zip ->
            entries.forEach { (name, content) ->
                zip.putNextEntry(ZipParameters().apply {
                    fileNameInZip = name
                    if (password != null) {
                        isEncryptFiles = true
                        encryptionMethod = EncryptionMethod.ZIP_STANDARD
                    }
                })
                zip.write(content)
                zip.closeEntry()
            }
        }
        val bytes = out.toByteArray()
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        synchronized(files) { files["$folder/$md5.zip"] = bytes }
        return baseUrl + "files/$folder/$md5.zip"
    }

    /**
     * A picture brush's archive: its picture [name], a small solid green PNG, in a zip encrypted with [brushKey] less its
     * first 2 characters and the brush's repTuy decoded, filed under files/brushes/<md5>.zip; answers its address.
     */
    private fun brushArchive(name: String, repTuy: String): String =
        archive("brushes", name, brushKey.drop(2) + String(Base64.getDecoder().decode(repTuy)), png(0x34C759))

    /** The frames' archive addresses by template id, each archive made at the first ask. */
    private val frameArchives = HashMap<Long, String>()

    /**
     * A frame's archive as the frame code unpacks it: frame.json (the frameDetails entry of [templateId]: its text
     * areas and the name of its background picture) and that picture (a 300 x 400 PNG), filed under
     * files/frames/<md5>.zip; answers its address.
     */
    private fun frameArchive(templateId: Long): String = frameArchives.getOrPut(templateId) {
        val detail = list("frameDetails").first { (it["_templateId"] as Number).toLong() == templateId } - "_templateId"
        val picture = ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
        archive("frames", mapOf("frame.json" to mapAdapter.toJson(detail).toByteArray(), detail["bgImage"] as String to picture))
    }

    /**
     * A timer style's archive as TimerStyleRepoImpl.getTimerStyle unpacks and reads it: bg.json (the advanced form) and
     * banner.json (the simple form), each naming its picture (a small solid PNG in the style's own colour) and its title
     * and countdown areas (the advanced form also the day of the week) as fractions of the picture, with the style's text
     * colour; filed under files/timer_styles/<md5>.zip; answers its address.
     */
    private fun timerStyleArchive(bgId: Long): String {
        val rgb = (bgId * 0x2F6B9D).toInt() and 0xFFFFFF
        fun area(top: Double, bottom: Double, sizes: Map<String, Int>) = mapOf("coordinate" to listOf(0.1, top, 0.9, bottom),
            "fontColor" to "#%06X".format(rgb), "shadowSwitch" to 1, "shadowColor" to "#66000000") + sizes
        val title = area(0.1, 0.3, mapOf("fontSize" to 14))
        val countdown = area(0.4, 0.7, mapOf("fontMaxSize" to 50, "fontMinSize" to 10))
        val entries = mapOf(
            "bg.json" to mapOf("image" to "bg.png", "titleRect" to title, "countdownRect" to countdown, "goalDayRect" to area(0.75, 0.85, mapOf("fontSize" to 12))),
            "banner.json" to mapOf("image" to "banner.png", "titleRect" to title, "countdownRect" to countdown),
        ).mapValues { anyAdapter.toJson(it.value).toByteArray() } + listOf("bg.png", "banner.png").associateWith { png(0xFFFFFF - rgb) }
        return archive("timer_styles", entries)
    }

    /** A shop wallpaper's image, made at the first ask (a small solid PNG) and served under files/wallpapers/. */
    private fun wallpaperImage(id: Long): String = solidImage("wallpapers/$id.png", 0x4A90E2)

    /** A category cover's picture (a small PNG in the cover's colour), served under files/covers/. */
    private fun coverImage(id: Long, color: String): String =
        solidImage("covers/$id.png", color.removePrefix("#").toLong(16).toInt())

    /** A small solid PNG of [rgb], made at the first ask and served under files/[key]. */
    private fun solidImage(key: String, rgb: Int): String {
        synchronized(files) { files.getOrPut(key) { png(rgb) } }
        return baseUrl + "files/$key"
    }

    /** An 8x8 PNG of [rgb]. */
    private fun png(rgb: Int): ByteArray {
        val image = java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The items of a list filed under the asked category ("_categoryId" in the data file). */
    private fun inCategory(name: String, params: Map<String, String>): List<Map<String, Any?>> {
        val categoryId = params.long("categoryId")
        return list(name).filter { (it["_categoryId"] as Number).toLong() == categoryId }.map { it - "_categoryId" }
    }

    private fun shop(name: String) = list(name).map {
        it + ("isUnlock" to if ((it["goldProductId"] as Number).toLong() in unlockedProducts) 1 else 0)
    }
}
