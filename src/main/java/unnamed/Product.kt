/*
 * Sealed product type whose only variant holds display labels and a discount flag.
 */
package unnamed

sealed class Product {
    data class ProEntity(
        val id: String,
        val name: String,
        val fullName: String,
        val priceLabel: String,
        val originPriceLabel: String,
        val atADiscount: Boolean
    ) : Product()
}
