package unnamed

import com.dornenex.toxx.data.data.ProductData

/** A pro product as the server lists it and as the screens show it (prices stay labels). */
class ProductDataMapper : Mapper<ProductData.ProData, Product>() {
    override fun toModel(from: ProductData.ProData): Product = Product.ProEntity(
        from.productId, from.productTitle, from.productName, from.price, from.originPrice, from.isDiscount == 1
    )

    override fun toData(from: Product): ProductData.ProData = (from as Product.ProEntity).let {
        ProductData.ProData(it.id, it.fullName, it.name, it.priceLabel, it.originPriceLabel, if (it.atADiscount) 1 else 0)
    }
}
