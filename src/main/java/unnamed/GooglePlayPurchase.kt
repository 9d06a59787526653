package unnamed

/** A Google Play purchase the server is told of: its purchase token, order id, product (sku) and time. */
data class GooglePlayPurchase(val token: String, val order: String, val sku: String, val time: Long)
