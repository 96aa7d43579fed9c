/*
 * Groups a status, a message and a nested payload carrying one string.
 */
package com.spring.happy.bean

data class LiveAcceptChatBean(
    val datas: Datas,
    val message: String,
    val status: String
) {
    data class Datas(
        val data: String
    )
}
