/*
 * Groups a status, a message and a nested payload of sender profile fields.
 */
package com.spring.happy.bean

data class LiveApplyChatBean(
    val datas: Datas,
    val message: String,
    val status: String
) {
    /**
     * Every field, even isVip and price, is a plain String.
     */
    data class Datas(
        val isVip: String,
        val nickname: String,
        val photo: String,
        val price: String,
        val sex: String,
        val signature: String,
        val tips: String,
        val sender: String
    )
}
