package com.dornenex.toxx.presentation.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.ChangeCategoryOrder

/**
 * HomeViewModel.updateCategoryOrders' job: the categories' new orders (id to order) are stored,
 * then the categories are loaded again, so the list holds the orders as stored.
 */
fun HomeViewModel.launchCategoryOrders(orders: List<Pair<Long, Int>>) = viewModelScope.launch {
    changeCategoryOrder(orders.map { ChangeCategoryOrder.Params(it.first, it.second) })
    mutableCategoryQuery.value = Unit
}
