/*
 * Converts between JSON objects and UserInfo values for Moshi, mapping 47 snake_case JSON keys
 * onto the UserInfo constructor parameters. Reading walks the object one key at a time and matches
 * each name against a single option table. It decodes the value through one of four shared value
 * adapters and keeps it in a nullable local, rejecting an explicit JSON null at once. When the
 * object ends, every property except card must have been seen. If card is absent, it falls back to
 * UserInfo's constructor default, which is reached through a reflectively found constructor cached
 * in a volatile field. Writing emits all 47 keys in the same order as the option table.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * One instance holds the four value adapters and the constructor cache. Reusing it across calls
 * therefore avoids repeating the adapter lookups made here and the reflective search made on the
 * first read without card.
 */
class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * Position in this list is the contract with fromJson. selectName returns the index of the
     * matched key, and each branch number in the when block, as well as the mask bit cleared for
     * card, is that index. "card" is the seventh entry, so it comes back as 6, the branch that
     * clears bit 6. Inserting a key anywhere but the end shifts every later branch and the mask
     * bit. The names are prepared once here so every read can match against them without
     * rebuilding them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "nick_name", "head_img", "age", "bind_info", "birthday", "card", "channel", "create_time", "cy_count", "discount_amount", "first_pay_time", "free_indate", "free_time", "give_coin", "growth_value", "history_phone", "id", "idcard", "idcard_client", "is_bind", "is_tmp", "kind", "login_time", "lotto_count", "my_coin", "name", "new_pkg", "no_read_msg_count", "node_count", "open_id", "phone", "platform", "qq_num", "register_ip", "server_time", "sex", "sign", "status", "used_coin", "used_give_coin", "user_type", "vip_indate", "vip_level", "vip_residue_time", "vip_time", "vip_type")

    /**
     * Serves every String property, from user_id through vip_indate. The "userId" passed in names
     * only the first property of this type and does not limit where this class uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Looked up for the primitive int class, so it reads and writes JSON numbers as Kotlin Int for
     * age, id, status, the coin counters and the vip numbers. javaPrimitiveType is never null for
     * Int, so the !! cannot fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "age")

    /**
     * Builds the List<UserInfo.Card> type with Types.newParameterizedType so that Moshi supplies a
     * collection adapter that decodes each element as UserInfo.Card. card is the only property
     * that uses it.
     */
    private val cardListAdapter: JsonAdapter<List<UserInfo.Card>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserInfo.Card::class.java), emptySet(), "card")

    /**
     * Used only for free_time, the sole property read and written as a primitive long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "freeTime")

    /**
     * Returns a fixed label naming the adapter and its target type; it reads no state.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String {
        // The capacity of 30 is exactly the length of "GeneratedJsonAdapter(UserInfo)" (21 + 8 + 1
        // characters), so the builder never has to grow.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("UserInfo").append(')')
        }
    }

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Reads one JSON object into a UserInfo. Unknown keys are skipped. A key repeated in the input
     * keeps its last value. An explicit null for any key throws the JsonDataException built by
     * Util.unexpectedNull. A missing key throws through Util.missingProperty, except for card.
     */
    override fun fromJson(reader: JsonReader): UserInfo {
        // beginObject fails unless the next token starts an object, so a top-level array, string
        // or null is rejected before any field is read.
        reader.beginObject()
        // Every local starts as null, meaning "not seen yet". The same null test later separates a
        // missing key from a read one, which is why explicit JSON nulls must be rejected while
        // reading rather than stored.
        var userId: String? = null
        var nickName: String? = null
        var headImg: String? = null
        var age: Int? = null
        var bindInfo: String? = null
        var birthday: String? = null
        var card: List<UserInfo.Card>? = null
        var channel: String? = null
        var createTime: String? = null
        var cyCount: Int? = null
        var discountAmount: String? = null
        var firstPayTime: String? = null
        var freeIndate: String? = null
        // The only Long local. It mirrors the long-typed free_time parameter looked up below.
        var freeTime: Long? = null
        var giveCoin: Int? = null
        var growthValue: Int? = null
        var historyPhone: String? = null
        var id: Int? = null
        var idcard: String? = null
        var idcardClient: String? = null
        var isBind: Int? = null
        var isTmp: Int? = null
        var kind: Int? = null
        var loginTime: String? = null
        var lottoCount: Int? = null
        var myCoin: Int? = null
        var name: String? = null
        var newPkg: Int? = null
        var noReadMsgCount: Int? = null
        var nodeCount: Int? = null
        var openId: String? = null
        var phone: String? = null
        var platform: String? = null
        var qqNum: String? = null
        var registerIp: String? = null
        var serverTime: String? = null
        var sex: String? = null
        var sign: String? = null
        var status: Int? = null
        var usedCoin: Int? = null
        var usedGiveCoin: Int? = null
        var userType: Int? = null
        var vipInDate: String? = null
        var vipLevel: Int? = null
        var vipResidueTime: Int? = null
        var vipTime: Int? = null
        var vipType: Int? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON (bit 6: "card")
        var mask0 = -1
        // Each pass consumes exactly one name and its value, so when hasNext turns false the
        // reader sits just before the closing brace that endObject expects.
        while (reader.hasNext()) {
            // When the name matches an option, selectName consumes it and returns its index. When
            // nothing matches, it returns -1 and leaves the name unread for the -1 branch.
            when (reader.selectName(options)) {
                // Every branch follows one pattern: decode with the adapter for the property's
                // type, then throw if the result is null. The error message names both the
                // UserInfo parameter and the JSON key.
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }

                }
                1 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull("nickName", "nick_name", reader)
                    }

                }
                2 -> {
                    headImg = stringAdapter.fromJson(reader)
                    if (headImg == null) {
                        throw Util.unexpectedNull("headImg", "head_img", reader)
                    }

                }
                3 -> {
                    age = intAdapter.fromJson(reader)
                    if (age == null) {
                        throw Util.unexpectedNull("age", "age", reader)
                    }

                }
                4 -> {
                    bindInfo = stringAdapter.fromJson(reader)
                    if (bindInfo == null) {
                        throw Util.unexpectedNull("bindInfo", "bind_info", reader)
                    }

                }
                5 -> {
                    birthday = stringAdapter.fromJson(reader)
                    if (birthday == null) {
                        throw Util.unexpectedNull("birthday", "birthday", reader)
                    }

                }
                // card is the only property whose branch also updates mask0, because it alone may
                // be left to a constructor default.
                6 -> {
                    card = cardListAdapter.fromJson(reader)
                    if (card == null) {
                        throw Util.unexpectedNull("card", "card", reader)
                    }
                    // -1 is all ones, and ANDing it with 0xffffffbf (-65) clears only the 0x40
                    // bit, giving -65. A second "card" key in the same object ANDs again and still
                    // yields -65, so duplicates leave the mask stable.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }

                }
                8 -> {
                    // The reported property name is create_time because that is the UserInfo
                    // parameter this local feeds at the constructor call. The JSON key happens to
                    // be spelled the same way.
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("create_time", "create_time", reader)
                    }

                }
                9 -> {
                    cyCount = intAdapter.fromJson(reader)
                    if (cyCount == null) {
                        throw Util.unexpectedNull("cy_count", "cy_count", reader)
                    }

                }
                10 -> {
                    discountAmount = stringAdapter.fromJson(reader)
                    if (discountAmount == null) {
                        throw Util.unexpectedNull("discount_amount", "discount_amount", reader)
                    }

                }
                11 -> {
                    firstPayTime = stringAdapter.fromJson(reader)
                    if (firstPayTime == null) {
                        throw Util.unexpectedNull("first_pay_time", "first_pay_time", reader)
                    }

                }
                12 -> {
                    freeIndate = stringAdapter.fromJson(reader)
                    if (freeIndate == null) {
                        throw Util.unexpectedNull("free_indate", "free_indate", reader)
                    }

                }
                // Decoding through longAdapter means numbers that fit a Long but exceed the Int
                // range are accepted for free_time, unlike the int-typed branches.
                13 -> {
                    freeTime = longAdapter.fromJson(reader)
                    if (freeTime == null) {
                        throw Util.unexpectedNull("freeTime", "free_time", reader)
                    }

                }
                14 -> {
                    giveCoin = intAdapter.fromJson(reader)
                    if (giveCoin == null) {
                        throw Util.unexpectedNull("giveCoin", "give_coin", reader)
                    }

                }
                15 -> {
                    growthValue = intAdapter.fromJson(reader)
                    if (growthValue == null) {
                        throw Util.unexpectedNull("growth_value", "growth_value", reader)
                    }

                }
                16 -> {
                    historyPhone = stringAdapter.fromJson(reader)
                    if (historyPhone == null) {
                        throw Util.unexpectedNull("history_phone", "history_phone", reader)
                    }

                }
                17 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }
                18 -> {
                    idcard = stringAdapter.fromJson(reader)
                    if (idcard == null) {
                        throw Util.unexpectedNull("idcard", "idcard", reader)
                    }

                }
                19 -> {
                    // The local is spelled idcardClient, but it feeds the idCardClient parameter,
                    // and that parameter name is what the error reports.
                    idcardClient = stringAdapter.fromJson(reader)
                    if (idcardClient == null) {
                        throw Util.unexpectedNull("idCardClient", "idcard_client", reader)
                    }

                }
                20 -> {
                    isBind = intAdapter.fromJson(reader)
                    if (isBind == null) {
                        throw Util.unexpectedNull("is_bind", "is_bind", reader)
                    }

                }
                21 -> {
                    isTmp = intAdapter.fromJson(reader)
                    if (isTmp == null) {
                        throw Util.unexpectedNull("is_tmp", "is_tmp", reader)
                    }

                }
                22 -> {
                    kind = intAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }

                }
                23 -> {
                    loginTime = stringAdapter.fromJson(reader)
                    if (loginTime == null) {
                        throw Util.unexpectedNull("login_time", "login_time", reader)
                    }

                }
                24 -> {
                    lottoCount = intAdapter.fromJson(reader)
                    if (lottoCount == null) {
                        throw Util.unexpectedNull("lotto_count", "lotto_count", reader)
                    }

                }
                25 -> {
                    myCoin = intAdapter.fromJson(reader)
                    if (myCoin == null) {
                        throw Util.unexpectedNull("myCoin", "my_coin", reader)
                    }

                }
                26 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }

                }
                27 -> {
                    newPkg = intAdapter.fromJson(reader)
                    if (newPkg == null) {
                        throw Util.unexpectedNull("new_pkg", "new_pkg", reader)
                    }

                }
                28 -> {
                    noReadMsgCount = intAdapter.fromJson(reader)
                    if (noReadMsgCount == null) {
                        throw Util.unexpectedNull("noReadMsgCount", "no_read_msg_count", reader)
                    }

                }
                29 -> {
                    nodeCount = intAdapter.fromJson(reader)
                    if (nodeCount == null) {
                        throw Util.unexpectedNull("node_count", "node_count", reader)
                    }

                }
                30 -> {
                    openId = stringAdapter.fromJson(reader)
                    if (openId == null) {
                        throw Util.unexpectedNull("open_id", "open_id", reader)
                    }

                }
                31 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }

                }
                32 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }

                }
                33 -> {
                    qqNum = stringAdapter.fromJson(reader)
                    if (qqNum == null) {
                        throw Util.unexpectedNull("qq_num", "qq_num", reader)
                    }

                }
                34 -> {
                    registerIp = stringAdapter.fromJson(reader)
                    if (registerIp == null) {
                        throw Util.unexpectedNull("register_ip", "register_ip", reader)
                    }

                }
                35 -> {
                    serverTime = stringAdapter.fromJson(reader)
                    if (serverTime == null) {
                        throw Util.unexpectedNull("server_time", "server_time", reader)
                    }

                }
                36 -> {
                    sex = stringAdapter.fromJson(reader)
                    if (sex == null) {
                        throw Util.unexpectedNull("sex", "sex", reader)
                    }

                }
                37 -> {
                    sign = stringAdapter.fromJson(reader)
                    if (sign == null) {
                        throw Util.unexpectedNull("sign", "sign", reader)
                    }

                }
                38 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }

                }
                39 -> {
                    usedCoin = intAdapter.fromJson(reader)
                    if (usedCoin == null) {
                        throw Util.unexpectedNull("usedCoin", "used_coin", reader)
                    }

                }
                40 -> {
                    usedGiveCoin = intAdapter.fromJson(reader)
                    if (usedGiveCoin == null) {
                        throw Util.unexpectedNull("used_give_coin", "used_give_coin", reader)
                    }

                }
                41 -> {
                    userType = intAdapter.fromJson(reader)
                    if (userType == null) {
                        throw Util.unexpectedNull("userType", "user_type", reader)
                    }

                }
                42 -> {
                    vipInDate = stringAdapter.fromJson(reader)
                    if (vipInDate == null) {
                        throw Util.unexpectedNull("vipInDate", "vip_indate", reader)
                    }

                }
                43 -> {
                    vipLevel = intAdapter.fromJson(reader)
                    if (vipLevel == null) {
                        throw Util.unexpectedNull("vip_level", "vip_level", reader)
                    }

                }
                44 -> {
                    vipResidueTime = intAdapter.fromJson(reader)
                    if (vipResidueTime == null) {
                        throw Util.unexpectedNull("vip_residue_time", "vip_residue_time", reader)
                    }

                }
                45 -> {
                    vipTime = intAdapter.fromJson(reader)
                    if (vipTime == null) {
                        throw Util.unexpectedNull("vipTime", "vip_time", reader)
                    }

                }
                46 -> {
                    vipType = intAdapter.fromJson(reader)
                    if (vipType == null) {
                        throw Util.unexpectedNull("vipType", "vip_type", reader)
                    }

                }
                -1 -> {
                    // The unmatched name is still pending, so it is skipped first. Then its value
                    // is skipped whole, however deeply nested, which lets keys outside the option
                    // table pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks the closing brace and steps out of the object, so a caller reading an enclosing
        // array or object can continue from the right position.
        reader.endObject()
        // mask0 can only be -1 (card never read) or -65 (card read). Equality with 0xffffffbf
        // therefore means card was supplied, and the primary constructor can be called directly,
        // skipping reflection.
        if (mask0 == 0xffffffbf.toInt()) {
            // These statements exist only to throw. Each ?: aborts on the first missing key in
            // declaration order; otherwise Kotlin smart-casts the local to non-null for the
            // constructor call below.
            userId ?: throw Util.missingProperty("userId", "user_id", reader)
            nickName ?: throw Util.missingProperty("nickName", "nick_name", reader)
            headImg ?: throw Util.missingProperty("headImg", "head_img", reader)
            age ?: throw Util.missingProperty("age", "age", reader)
            bindInfo ?: throw Util.missingProperty("bindInfo", "bind_info", reader)
            birthday ?: throw Util.missingProperty("birthday", "birthday", reader)
            channel ?: throw Util.missingProperty("channel", "channel", reader)
            createTime ?: throw Util.missingProperty("create_time", "create_time", reader)
            cyCount ?: throw Util.missingProperty("cy_count", "cy_count", reader)
            discountAmount ?: throw Util.missingProperty("discount_amount", "discount_amount", reader)
            firstPayTime ?: throw Util.missingProperty("first_pay_time", "first_pay_time", reader)
            freeIndate ?: throw Util.missingProperty("free_indate", "free_indate", reader)
            freeTime ?: throw Util.missingProperty("freeTime", "free_time", reader)
            giveCoin ?: throw Util.missingProperty("giveCoin", "give_coin", reader)
            growthValue ?: throw Util.missingProperty("growth_value", "growth_value", reader)
            historyPhone ?: throw Util.missingProperty("history_phone", "history_phone", reader)
            id ?: throw Util.missingProperty("id", "id", reader)
            idcard ?: throw Util.missingProperty("idcard", "idcard", reader)
            idcardClient ?: throw Util.missingProperty("idCardClient", "idcard_client", reader)
            isBind ?: throw Util.missingProperty("is_bind", "is_bind", reader)
            isTmp ?: throw Util.missingProperty("is_tmp", "is_tmp", reader)
            kind ?: throw Util.missingProperty("kind", "kind", reader)
            loginTime ?: throw Util.missingProperty("login_time", "login_time", reader)
            lottoCount ?: throw Util.missingProperty("lotto_count", "lotto_count", reader)
            myCoin ?: throw Util.missingProperty("myCoin", "my_coin", reader)
            name ?: throw Util.missingProperty("name", "name", reader)
            newPkg ?: throw Util.missingProperty("new_pkg", "new_pkg", reader)
            noReadMsgCount ?: throw Util.missingProperty("noReadMsgCount", "no_read_msg_count", reader)
            nodeCount ?: throw Util.missingProperty("node_count", "node_count", reader)
            openId ?: throw Util.missingProperty("open_id", "open_id", reader)
            phone ?: throw Util.missingProperty("phone", "phone", reader)
            platform ?: throw Util.missingProperty("platform", "platform", reader)
            qqNum ?: throw Util.missingProperty("qq_num", "qq_num", reader)
            registerIp ?: throw Util.missingProperty("register_ip", "register_ip", reader)
            serverTime ?: throw Util.missingProperty("server_time", "server_time", reader)
            sex ?: throw Util.missingProperty("sex", "sex", reader)
            sign ?: throw Util.missingProperty("sign", "sign", reader)
            status ?: throw Util.missingProperty("status", "status", reader)
            usedCoin ?: throw Util.missingProperty("usedCoin", "used_coin", reader)
            usedGiveCoin ?: throw Util.missingProperty("used_give_coin", "used_give_coin", reader)
            userType ?: throw Util.missingProperty("userType", "user_type", reader)
            vipInDate ?: throw Util.missingProperty("vipInDate", "vip_indate", reader)
            vipLevel ?: throw Util.missingProperty("vip_level", "vip_level", reader)
            vipResidueTime ?: throw Util.missingProperty("vip_residue_time", "vip_residue_time", reader)
            vipTime ?: throw Util.missingProperty("vipTime", "vip_time", reader)
            vipType ?: throw Util.missingProperty("vipType", "vip_type", reader)

            // For example, an object containing all 47 keys leaves mask0 at -65 and ends here.
            // card is cast because it is not checked above. It is non-null here because bit 6 is
            // cleared only after the null test in branch 6.
            return UserInfo(
                userId = userId,
                nickName = nickName,
                headImg = headImg,
                age = age,
                bindInfo = bindInfo,
                birthday = birthday,
                card = card as List<UserInfo.Card>,
                channel = channel,
                create_time = createTime,
                cy_count = cyCount,
                discount_amount = discountAmount,
                first_pay_time = firstPayTime,
                free_indate = freeIndate,
                freeTime = freeTime,
                giveCoin = giveCoin,
                growth_value = growthValue,
                history_phone = historyPhone,
                id = id,
                idcard = idcard,
                idCardClient = idcardClient,
                is_bind = isBind,
                is_tmp = isTmp,
                kind = kind,
                login_time = loginTime,
                lotto_count = lottoCount,
                myCoin = myCoin,
                name = name,
                new_pkg = newPkg,
                noReadMsgCount = noReadMsgCount,
                node_count = nodeCount,
                open_id = openId,
                phone = phone,
                platform = platform,
                qq_num = qqNum,
                register_ip = registerIp,
                server_time = serverTime,
                sex = sex,
                sign = sign,
                status = status,
                usedCoin = usedCoin,
                used_give_coin = usedGiveCoin,
                userType = userType,
                vipInDate = vipInDate,
                vip_level = vipLevel,
                vip_residue_time = vipResidueTime,
                vipTime = vipTime,
                vipType = vipType,
            )
        }
        // Reached only when card was absent. This looks up the constructor Kotlin provides for
        // calls that rely on default arguments: the 47 property types in declaration order, then
        // one Int mask per 32 parameters (two for 47), then the marker class. Int and Long must be
        // given as primitives in exactly this order, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val constructorRef = this.constructorRef
            ?: UserInfo::class.java.getDeclaredConstructor(
               String::class.java,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               List::class.java,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               String::class.java,
               Long::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               String::class.java,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments are checked in parameter order, so when several keys are missing the error
        // names the first in declaration order. card is passed as null, and mask0 = -1 keeps bit 6
        // set so that UserInfo's default takes its place. The second -1 is the mask for parameters
        // 32 to 46, and the final null fills the marker slot. An exception thrown inside the
        // constructor surfaces wrapped by reflection.
        return constructorRef.newInstance(
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
            headImg ?: throw Util.missingProperty("headImg", "head_img", reader),
            age ?: throw Util.missingProperty("age", "age", reader),
            bindInfo ?: throw Util.missingProperty("bindInfo", "bind_info", reader),
            birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
            card,
            channel ?: throw Util.missingProperty("channel", "channel", reader),
            createTime ?: throw Util.missingProperty("create_time", "create_time", reader),
            cyCount ?: throw Util.missingProperty("cy_count", "cy_count", reader),
            discountAmount ?: throw Util.missingProperty("discount_amount", "discount_amount", reader),
            firstPayTime ?: throw Util.missingProperty("first_pay_time", "first_pay_time", reader),
            freeIndate ?: throw Util.missingProperty("free_indate", "free_indate", reader),
            freeTime ?: throw Util.missingProperty("freeTime", "free_time", reader),
            giveCoin ?: throw Util.missingProperty("giveCoin", "give_coin", reader),
            growthValue ?: throw Util.missingProperty("growth_value", "growth_value", reader),
            historyPhone ?: throw Util.missingProperty("history_phone", "history_phone", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            idcard ?: throw Util.missingProperty("idcard", "idcard", reader),
            idcardClient ?: throw Util.missingProperty("idCardClient", "idcard_client", reader),
            isBind ?: throw Util.missingProperty("is_bind", "is_bind", reader),
            isTmp ?: throw Util.missingProperty("is_tmp", "is_tmp", reader),
            kind ?: throw Util.missingProperty("kind", "kind", reader),
            loginTime ?: throw Util.missingProperty("login_time", "login_time", reader),
            lottoCount ?: throw Util.missingProperty("lotto_count", "lotto_count", reader),
            myCoin ?: throw Util.missingProperty("myCoin", "my_coin", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            newPkg ?: throw Util.missingProperty("new_pkg", "new_pkg", reader),
            noReadMsgCount ?: throw Util.missingProperty("noReadMsgCount", "no_read_msg_count", reader),
            nodeCount ?: throw Util.missingProperty("node_count", "node_count", reader),
            openId ?: throw Util.missingProperty("open_id", "open_id", reader),
            phone ?: throw Util.missingProperty("phone", "phone", reader),
            platform ?: throw Util.missingProperty("platform", "platform", reader),
            qqNum ?: throw Util.missingProperty("qq_num", "qq_num", reader),
            registerIp ?: throw Util.missingProperty("register_ip", "register_ip", reader),
            serverTime ?: throw Util.missingProperty("server_time", "server_time", reader),
            sex ?: throw Util.missingProperty("sex", "sex", reader),
            sign ?: throw Util.missingProperty("sign", "sign", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            usedCoin ?: throw Util.missingProperty("usedCoin", "used_coin", reader),
            usedGiveCoin ?: throw Util.missingProperty("used_give_coin", "used_give_coin", reader),
            userType ?: throw Util.missingProperty("userType", "user_type", reader),
            vipInDate ?: throw Util.missingProperty("vipInDate", "vip_indate", reader),
            vipLevel ?: throw Util.missingProperty("vip_level", "vip_level", reader),
            vipResidueTime ?: throw Util.missingProperty("vip_residue_time", "vip_residue_time", reader),
            vipTime ?: throw Util.missingProperty("vipTime", "vip_time", reader),
            vipType ?: throw Util.missingProperty("vipType", "vip_type", reader),
            mask0,
            -1,
            null
        )
    }

    /**
     * Writes value_ as one JSON object holding all 47 keys in option-table order. No key is ever
     * omitted, so reading the output back through fromJson never reaches a missing-key error, card
     * included.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // A null UserInfo is rejected before anything is written, so the writer is left unchanged.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name must be followed by exactly one value before the next name; the pairs
        // below keep that alternation.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("head_img")
        stringAdapter.toJson(writer, value_.headImg)
        writer.name("age")
        intAdapter.toJson(writer, value_.age)
        writer.name("bind_info")
        stringAdapter.toJson(writer, value_.bindInfo)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.birthday)
        writer.name("card")
        // The list adapter writes card as a JSON array, encoding each element with the adapter
        // Moshi supplies for UserInfo.Card.
        cardListAdapter.toJson(writer, value_.card)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("create_time")
        stringAdapter.toJson(writer, value_.create_time)
        writer.name("cy_count")
        intAdapter.toJson(writer, value_.cy_count)
        writer.name("discount_amount")
        stringAdapter.toJson(writer, value_.discount_amount)
        writer.name("first_pay_time")
        stringAdapter.toJson(writer, value_.first_pay_time)
        writer.name("free_indate")
        stringAdapter.toJson(writer, value_.free_indate)
        writer.name("free_time")
        // free_time goes through longAdapter, matching how fromJson decodes it, so Long values
        // survive a round trip without narrowing.
        longAdapter.toJson(writer, value_.freeTime)
        writer.name("give_coin")
        intAdapter.toJson(writer, value_.giveCoin)
        writer.name("growth_value")
        intAdapter.toJson(writer, value_.growth_value)
        writer.name("history_phone")
        stringAdapter.toJson(writer, value_.history_phone)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("idcard")
        stringAdapter.toJson(writer, value_.idcard)
        writer.name("idcard_client")
        // The property idCardClient is written under the key idcard_client, the same key that
        // branch 19 reads.
        stringAdapter.toJson(writer, value_.idCardClient)
        writer.name("is_bind")
        intAdapter.toJson(writer, value_.is_bind)
        writer.name("is_tmp")
        intAdapter.toJson(writer, value_.is_tmp)
        writer.name("kind")
        intAdapter.toJson(writer, value_.kind)
        writer.name("login_time")
        stringAdapter.toJson(writer, value_.login_time)
        writer.name("lotto_count")
        intAdapter.toJson(writer, value_.lotto_count)
        writer.name("my_coin")
        intAdapter.toJson(writer, value_.myCoin)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("new_pkg")
        intAdapter.toJson(writer, value_.new_pkg)
        writer.name("no_read_msg_count")
        intAdapter.toJson(writer, value_.noReadMsgCount)
        writer.name("node_count")
        intAdapter.toJson(writer, value_.node_count)
        writer.name("open_id")
        stringAdapter.toJson(writer, value_.open_id)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("qq_num")
        stringAdapter.toJson(writer, value_.qq_num)
        writer.name("register_ip")
        stringAdapter.toJson(writer, value_.register_ip)
        writer.name("server_time")
        stringAdapter.toJson(writer, value_.server_time)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("sign")
        stringAdapter.toJson(writer, value_.sign)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("used_coin")
        intAdapter.toJson(writer, value_.usedCoin)
        writer.name("used_give_coin")
        intAdapter.toJson(writer, value_.used_give_coin)
        writer.name("user_type")
        intAdapter.toJson(writer, value_.userType)
        writer.name("vip_indate")
        stringAdapter.toJson(writer, value_.vipInDate)
        writer.name("vip_level")
        intAdapter.toJson(writer, value_.vip_level)
        writer.name("vip_residue_time")
        intAdapter.toJson(writer, value_.vip_residue_time)
        writer.name("vip_time")
        intAdapter.toJson(writer, value_.vipTime)
        writer.name("vip_type")
        intAdapter.toJson(writer, value_.vipType)
        // Closes the object opened by beginObject; the two calls must stay balanced, or the writer
        // reports an error when the document is finished.
        writer.endObject()
    }
}
