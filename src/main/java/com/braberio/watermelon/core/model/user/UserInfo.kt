/*
 * Holds one user's profile as decoded from JSON by a Moshi-generated adapter, and copies it
 * through an Android Parcel by hand. The JSON keys come from the @Json names. Every UserInfo field
 * except card has no default, so the JSON must supply it; card falls back to an empty list. Each
 * Card field has a default, so a missing key takes that default. Parcel copying works only if
 * writeToParcel and the private Parcel constructor handle the same fields, with the same types, in
 * the same order, and the nested Card class follows the same rule. The derived isSvip, memberLabel
 * and remainingCoin properties are computed from stored coin fields. For example, myCoin 10,
 * giveCoin 3 and usedCoin 4 give isSvip true, memberLabel "svip" and remainingCoin 6. These
 * properties are not in the constructor, so they are never parcelled and do not take part in
 * equals.
 */
package com.braberio.watermelon.core.model.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用户信息实体
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "user_id")
    val userId: String,
    
    @Json(name = "nick_name")
    val nickName: String,
    
    @Json(name = "head_img")
    val headImg: String,
    
    @Json(name = "age")
    val age: Int,
    
    @Json(name = "bind_info")
    val bindInfo: String,
    
    @Json(name = "birthday")
    val birthday: String,
    
    @Json(name = "card")
    val card: List<Card> = emptyList(),
    
    @Json(name = "channel")
    val channel: String,
    
    @Json(name = "create_time")
    val create_time: String,
    
    @Json(name = "cy_count")
    val cy_count: Int,
    
    @Json(name = "discount_amount")
    val discount_amount: String,
    
    @Json(name = "first_pay_time")
    val first_pay_time: String,
    
    @Json(name = "free_indate")
    val free_indate: String,
    
    @Json(name = "free_time")
    val freeTime: Long,
    
    @Json(name = "give_coin")
    val giveCoin: Int,
    
    @Json(name = "growth_value")
    val growth_value: Int,
    
    @Json(name = "history_phone")
    val history_phone: String,
    
    @Json(name = "id")
    val id: Int,
    
    @Json(name = "idcard")
    val idcard: String,
    
    @Json(name = "idcard_client")
    val idCardClient: String,
    
    @Json(name = "is_bind")
    val is_bind: Int,
    
    @Json(name = "is_tmp")
    val is_tmp: Int,
    
    @Json(name = "kind")
    val kind: Int,
    
    @Json(name = "login_time")
    val login_time: String,
    
    @Json(name = "lotto_count")
    val lotto_count: Int,
    
    @Json(name = "my_coin")
    val myCoin: Int,
    
    @Json(name = "name")
    val name: String,
    
    @Json(name = "new_pkg")
    val new_pkg: Int,
    
    @Json(name = "no_read_msg_count")
    val noReadMsgCount: Int,
    
    @Json(name = "node_count")
    val node_count: Int,
    
    @Json(name = "open_id")
    val open_id: String,
    
    @Json(name = "phone")
    val phone: String,
    
    @Json(name = "platform")
    val platform: String,
    
    @Json(name = "qq_num")
    val qq_num: String,
    
    @Json(name = "register_ip")
    val register_ip: String,
    
    @Json(name = "server_time")
    val server_time: String,
    
    @Json(name = "sex")
    val sex: String,
    
    @Json(name = "sign")
    val sign: String,
    
    @Json(name = "status")
    val status: Int,
    
    @Json(name = "used_coin")
    val usedCoin: Int,
    
    @Json(name = "used_give_coin")
    val used_give_coin: Int,
    
    @Json(name = "user_type")
    val userType: Int,
    
    @Json(name = "vip_indate")
    val vipInDate: String,
    
    @Json(name = "vip_level")
    val vip_level: Int,
    
    @Json(name = "vip_residue_time")
    val vip_residue_time: Int,

    @Json(name = "vip_time")
    val vipTime: Int,
    
    @Json(name = "vip_type")
    val vipType: Int
) : Parcelable {
    // The companion is named CREATOR so that it compiles to a static CREATOR field, which is where
    // Android looks for the factory when it rebuilds a UserInfo from a Parcel.
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Delegates to the private constructor, which reads the fields back in the order
            // writeToParcel wrote them.
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            // Gives back an array of the requested length filled with nulls, for Parcel APIs that
            // build typed arrays.
            return arrayOfNulls(size)
        }
    }

    // Every read here must mirror the matching write in writeToParcel, both in position and in
    // width (Int, Long, String). One wrong read shifts every value after it. The !! on each
    // readString throws if the Parcel holds a null there.
    private constructor(parcel: Parcel) : this(
        userId = parcel.readString()!!,
        nickName = parcel.readString()!!,
        headImg = parcel.readString()!!,
        age = parcel.readInt(),
        bindInfo = parcel.readString()!!,
        birthday = parcel.readString()!!,
        card = List(parcel.readInt()) { Card.CREATOR.createFromParcel(parcel) },
        channel = parcel.readString()!!,
        create_time = parcel.readString()!!,
        cy_count = parcel.readInt(),
        discount_amount = parcel.readString()!!,
        first_pay_time = parcel.readString()!!,
        free_indate = parcel.readString()!!,
        freeTime = parcel.readLong(),
        giveCoin = parcel.readInt(),
        growth_value = parcel.readInt(),
        history_phone = parcel.readString()!!,
        id = parcel.readInt(),
        idcard = parcel.readString()!!,
        idCardClient = parcel.readString()!!,
        is_bind = parcel.readInt(),
        is_tmp = parcel.readInt(),
        kind = parcel.readInt(),
        login_time = parcel.readString()!!,
        lotto_count = parcel.readInt(),
        myCoin = parcel.readInt(),
        name = parcel.readString()!!,
        new_pkg = parcel.readInt(),
        noReadMsgCount = parcel.readInt(),
        node_count = parcel.readInt(),
        open_id = parcel.readString()!!,
        phone = parcel.readString()!!,
        platform = parcel.readString()!!,
        qq_num = parcel.readString()!!,
        register_ip = parcel.readString()!!,
        server_time = parcel.readString()!!,
        sex = parcel.readString()!!,
        sign = parcel.readString()!!,
        status = parcel.readInt(),
        usedCoin = parcel.readInt(),
        used_give_coin = parcel.readInt(),
        userType = parcel.readInt(),
        vipInDate = parcel.readString()!!,
        vip_level = parcel.readInt(),
        vip_residue_time = parcel.readInt(),
        vipTime = parcel.readInt(),
        vipType = parcel.readInt()
    )

    // Writes the fields as one flat sequence with no names or markers, so the Parcel constructor
    // can only rebuild the object by reading in exactly this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickName)
        parcel.writeString(headImg)
        parcel.writeInt(age)
        parcel.writeString(bindInfo)
        parcel.writeString(birthday)
        // The card count goes first, so the reader knows how many Card records follow. For two
        // cards, the Parcel holds the int 2 and then two runs of 15 Card fields.
        // List(parcel.readInt()) on the read side consumes them.
        parcel.writeInt(card.size)
        // Each Card writes its fields inline, with no class-name header, so they must be read back
        // through Card.CREATOR directly and not through a generic Parcelable read.
        card.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(channel)
        parcel.writeString(create_time)
        parcel.writeInt(cy_count)
        parcel.writeString(discount_amount)
        parcel.writeString(first_pay_time)
        parcel.writeString(free_indate)
        // freeTime is the only Long. It takes eight bytes here, so it must be read with readLong,
        // or every later field is misread.
        parcel.writeLong(freeTime)
        parcel.writeInt(giveCoin)
        parcel.writeInt(growth_value)
        parcel.writeString(history_phone)
        parcel.writeInt(id)
        parcel.writeString(idcard)
        parcel.writeString(idCardClient)
        parcel.writeInt(is_bind)
        parcel.writeInt(is_tmp)
        parcel.writeInt(kind)
        parcel.writeString(login_time)
        parcel.writeInt(lotto_count)
        parcel.writeInt(myCoin)
        parcel.writeString(name)
        parcel.writeInt(new_pkg)
        parcel.writeInt(noReadMsgCount)
        parcel.writeInt(node_count)
        parcel.writeString(open_id)
        parcel.writeString(phone)
        parcel.writeString(platform)
        parcel.writeString(qq_num)
        parcel.writeString(register_ip)
        parcel.writeString(server_time)
        parcel.writeString(sex)
        parcel.writeString(sign)
        parcel.writeInt(status)
        parcel.writeInt(usedCoin)
        parcel.writeInt(used_give_coin)
        parcel.writeInt(userType)
        parcel.writeString(vipInDate)
        parcel.writeInt(vip_level)
        parcel.writeInt(vip_residue_time)
        parcel.writeInt(vipTime)
        // vipType is the last field written and read. Any new field has to be added at the same
        // position in both this method and the Parcel constructor.
        parcel.writeInt(vipType)
    }

    // 0 means the parcelled data carries no file descriptors or other special objects.
    override fun describeContents(): Int = 0
    
    /**
     * 是否为SVIP会员
     * 通过比较my_coin和give_coin字段判断：如果my_coin大于give_coin，则为svip
     */
    val isSvip: Boolean
        get() = myCoin > giveCoin
    
    /**
     * 获取会员标签文本
     * @return 如果是svip返回"svip"，否则返回"normal"
     */
    val memberLabel: String
        get() = if (isSvip) "svip" else "normal"
    
    /**
     * 获取剩余币数（我的币 - 已使用币）
     */
    val remainingCoin: Int
        get() = myCoin - usedCoin
    
    /**
     * 卡片信息
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Card(
        @Json(name = "card_id")
        val cardId: Int = 0,
        
        @Json(name = "cdkey")
        val cdkey: String = "",
        
        @Json(name = "cost_gold_count")
        val costGoldCount: Float = 0f,
        
        @Json(name = "create_time")
        val createTime: String = "",
        
        @Json(name = "game_ids")
        val gameIds: String = "",
        
        @Json(name = "id")
        val id: Int = 0,
        
        @Json(name = "kind")
        val kind: Int = 0,
        
        @Json(name = "order_number")
        val orderNumber: String = "",
        
        @Json(name = "release_time")
        val releaseTime: String = "",
        
        @Json(name = "second_in_num")
        val secondInNum: Int = 0,
        
        @Json(name = "status")
        val status: Int = 0,
        
        @Json(name = "update_time")
        val updateTime: String = "",
        
        @Json(name = "used_second_in_num")
        val usedSecondInNum: Int = 0,
        
        @Json(name = "user_id")
        val userId: String = "",
        
        @Json(name = "valid_time")
        val validTime: String = ""
    ) : Parcelable {
        /**
         * The UserInfo Parcel constructor calls this CREATOR directly for each card, and the
         * naming gives Android a static CREATOR field for Card as well.
         */
        companion object CREATOR : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                // Delegates to Card's private constructor, which reads the 15 fields that
                // writeToParcel wrote.
                return Card(parcel)
            }

            override fun newArray(size: Int): Array<Card?> {
                // Gives back an array of the requested length filled with nulls, as newArray in
                // UserInfo does.
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. The default values on the
         * primary constructor play no part here, because every field is read explicitly.
         */
        private constructor(parcel: Parcel) : this(
            cardId = parcel.readInt(),
            cdkey = parcel.readString()!!,
            costGoldCount = parcel.readFloat(),
            createTime = parcel.readString()!!,
            gameIds = parcel.readString()!!,
            id = parcel.readInt(),
            kind = parcel.readInt(),
            orderNumber = parcel.readString()!!,
            releaseTime = parcel.readString()!!,
            secondInNum = parcel.readInt(),
            status = parcel.readInt(),
            updateTime = parcel.readString()!!,
            usedSecondInNum = parcel.readInt(),
            userId = parcel.readString()!!,
            validTime = parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cardId)
            parcel.writeString(cdkey)
            // costGoldCount is a Float, so it must be paired with readFloat. An Int read would
            // give a wrong number even though the width matches.
            parcel.writeFloat(costGoldCount)
            parcel.writeString(createTime)
            parcel.writeString(gameIds)
            parcel.writeInt(id)
            parcel.writeInt(kind)
            parcel.writeString(orderNumber)
            parcel.writeString(releaseTime)
            parcel.writeInt(secondInNum)
            parcel.writeInt(status)
            parcel.writeString(updateTime)
            parcel.writeInt(usedSecondInNum)
            parcel.writeString(userId)
            // After validTime, the UserInfo reader goes on to the next card or to channel. If this
            // method and Card's constructor consume different amounts, the outer object is
            // corrupted too.
            parcel.writeString(validTime)
        }

        /**
         * Returns 0 because Card, like UserInfo, carries no file descriptors.
         */
        override fun describeContents(): Int = 0
    }
}
