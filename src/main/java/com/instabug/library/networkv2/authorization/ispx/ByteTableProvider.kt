/*
 * Fills a 145-byte array through a fixed chain of integer steps and passes it to
 * IspxBitUtils.setInstance, and getTable reads the stored table back. buildTable starts from the
 * literal 49. Each later step derives a new Int from the one before it and writes that Int into a
 * set of indices. Only the low eight bits of each value survive, because every write goes through
 * toByte. getTable returns whatever IspxBitUtils already holds unless it is still
 * IspxDefaultHolder; otherwise it builds the table under a lock on this object.
 */
package com.instabug.library.networkv2.authorization.ispx

/**
 * Builds and caches a 145-byte table.
 */
internal object ByteTableProvider {

    /**
     * Builds a fresh `ByteArray` of size **145**, stores it via [IspxBitUtils.setInstance]
     * and returns it.
     *
     * @return the newly built table.
     */
    @JvmStatic
    internal fun buildTable(): ByteArray {
        // The size must cover the largest index written below, 144, because a write past the end
        // throws ArrayIndexOutOfBoundsException. Any index that no step writes stays 0.
        val bytes = ByteArray(145)
        // Carries the running value from one step to the next and is never reset, so every write
        // depends on all the steps above it; moving or removing a step changes every later byte.
        var lastComputedValue: Int

        // also passes the same receiver to each block and returns it unchanged, so every index in
        // one chain gets the same value. The order of indices inside a chain has no effect.
        49.also { bytes[0] = it.toByte() }
            .also { bytes[6] = it.toByte() }.also { bytes[9] = it.toByte() }
            .also { bytes[22] = it.toByte() }
            .also { bytes[24] = it.toByte() }.also { bytes[46] = it.toByte() }
            .also { bytes[64] = it.toByte() }
            .also { bytes[73] = it.toByte() }

        // Only this step and the next read the literal 49 directly; every step after them takes
        // its input from earlier results.
        lastComputedValue = IspxBitUtils.keepLowBits(value = 49, bits = 1)
        // seedByte is kept in its own val because the step after this block reads it twice, once
        // for its high part and once for its low part.
        val seedByte = (lastComputedValue shl 3) or 49
        seedByte.also { bytes[1] = it.toByte() }.also { bytes[27] = it.toByte() }
            .also { bytes[32] = it.toByte() }
            .also { bytes[44] = it.toByte() }
            .also { bytes[54] = it.toByte() }.also { bytes[74] = it.toByte() }
            .also { bytes[89] = it.toByte() }

        // Both calls read seedByte rather than lastComputedValue, so the earlier lastComputedValue
        // reaches this step only as it was folded into seedByte.
        val highSeedBits = IspxBitUtils.keepHighBits(seedByte, bits = 28)
        val lowSeedBit = IspxBitUtils.keepLowBits(seedByte, bits = 1)
        // Shifting left by one can push bits above bit 7; toByte drops them when the value is
        // written.
        lastComputedValue = (highSeedBits shl 1) or IspxBitUtils.mixLeft(lowSeedBit, 2)
        lastComputedValue.also { bytes[2] = it.toByte() }
            .also { bytes[11] = it.toByte() }
            .also { bytes[34] = it.toByte() }
            .also { bytes[129] = it.toByte() }
            .also { bytes[138] = it.toByte() }
            .also { bytes[117] = it.toByte() }
            .also { bytes[124] = it.toByte() }

        // Both terms come from the same input, so this step repacks one value rather than
        // combining two.
        lastComputedValue =
            IspxBitUtils.keepHighBits(lastComputedValue, bits = 27) or
                    IspxBitUtils.keepLowBits(lastComputedValue, bits = 1)
        lastComputedValue.also { bytes[3] = it.toByte() }
            .also { bytes[19] = it.toByte() }
            .also { bytes[59] = it.toByte() }
            .also { bytes[61] = it.toByte() }
            .also { bytes[68] = it.toByte() }
            .also { bytes[75] = it.toByte() }
            .also { bytes[79] = it.toByte() }
            .also { bytes[81] = it.toByte() }
            .also { bytes[95] = it.toByte() }
            .also { bytes[135] = it.toByte() }
            .also { bytes[104] = it.toByte() }
            .also { bytes[109] = it.toByte() }

        // ushr fills with zeros from the left, unlike shr, so a negative intermediate does not
        // carry its sign bit down.
        lastComputedValue = lastComputedValue ushr 1
        lastComputedValue = IspxBitUtils.mixRight(lastComputedValue, 3)
        lastComputedValue.also { bytes[4] = it.toByte() }
            .also { bytes[5] = it.toByte() }
            .also { bytes[25] = it.toByte() }
            .also { bytes[28] = it.toByte() }
            .also { bytes[31] = it.toByte() }
            .also { bytes[33] = it.toByte() }
            .also { bytes[78] = it.toByte() }
            .also { bytes[82] = it.toByte() }

        // ORing in a copy shifted right by five can only set bits, never clear them, so each byte
        // from this step has at least the bits the previous step wrote.
        val carryBits = lastComputedValue ushr 5
        lastComputedValue = lastComputedValue or carryBits
        lastComputedValue.also { bytes[7] = it.toByte() }
            .also { bytes[23] = it.toByte() }
            .also { bytes[38] = it.toByte() }
            .also { bytes[58] = it.toByte() }
            .also { bytes[92] = it.toByte() }

        // shiftedBits must be taken before the next line changes lastComputedValue; taking it
        // afterwards would read the value already shifted right.
        val shiftedBits = lastComputedValue shl 1
        lastComputedValue = lastComputedValue ushr 4
        lastComputedValue =
            lastComputedValue.shl(1) or IspxBitUtils.keepHighBits(shiftedBits, bits = 27)
        lastComputedValue.also { bytes[8] = it.toByte() }
            .also { bytes[15] = it.toByte() }
            .also { bytes[53] = it.toByte() }
            .also { bytes[65] = it.toByte() }
            .also { bytes[67] = it.toByte() }
            .also { bytes[76] = it.toByte() }

        // This value goes to only two indices, 85 and 10.
        lastComputedValue = IspxBitUtils.keepHighBits(lastComputedValue, bits = 27) or
                IspxBitUtils.keepLowBits(lastComputedValue, bits = 2)

        lastComputedValue.also { bytes[85] = it.toByte() }
            .also { bytes[10] = it.toByte() }

        // The same input is shifted right for one term and left for the other before the two
        // masked results are ORed.
        lastComputedValue = (IspxBitUtils.keepHighBits(
            value = lastComputedValue ushr 1,
            bits = 28
        ) or IspxBitUtils.keepLowBits(lastComputedValue shl 1, bits = 3))
        lastComputedValue.also { bytes[12] = it.toByte() }
            .also { bytes[13] = it.toByte() }
            .also { bytes[35] = it.toByte() }
            .also { bytes[37] = it.toByte() }
            .also { bytes[43] = it.toByte() }
            .also { bytes[56] = it.toByte() }
            .also { bytes[69] = it.toByte() }
            .also { bytes[90] = it.toByte() }

        // Same OR-with-own-shift as the carryBits step, written inline.
        lastComputedValue = lastComputedValue or (lastComputedValue ushr 5)
        lastComputedValue.also { bytes[14] = it.toByte() }
            .also { bytes[40] = it.toByte() }
            .also { bytes[42] = it.toByte() }
            .also { bytes[47] = it.toByte() }
            .also { bytes[71] = it.toByte() }

        // Two passes run before any write, so only the result of the second one reaches the array.
        lastComputedValue = IspxBitUtils.keepHighBits(
            value = lastComputedValue shl 1,
            bits = 27
        )
        lastComputedValue = IspxBitUtils.mixRight(lastComputedValue, 5)
        lastComputedValue.also { bytes[16] = it.toByte() }
            .also { bytes[51] = it.toByte() }
            .also { bytes[55] = it.toByte() }
            .also { bytes[57] = it.toByte() }
            .also { bytes[70] = it.toByte() }
            .also { bytes[83] = it.toByte() }
            .also { bytes[127] = it.toByte() }
            .also { bytes[128] = it.toByte() }

        // Masking and a one-place unsigned shift come before mixRight, and only the combined
        // result is stored.
        lastComputedValue = IspxBitUtils.keepHighBits(lastComputedValue, bits = 27)
        lastComputedValue = IspxBitUtils.mixRight(value = lastComputedValue ushr 1, 1)
        lastComputedValue.also { bytes[17] = it.toByte() }
            .also { bytes[18] = it.toByte() }
            .also { bytes[36] = it.toByte() }
            .also { bytes[39] = it.toByte() }
            .also { bytes[41] = it.toByte() }
            .also { bytes[50] = it.toByte() }
            .also { bytes[60] = it.toByte() }
            .also { bytes[62] = it.toByte() }
            .also { bytes[144] = it.toByte() }

        // (v ushr 5) shl 1 always has bit 0 clear, so bit 0 of the result comes only from the
        // keepHighBits term.
        lastComputedValue = ((lastComputedValue ushr 5) shl 1) or
                IspxBitUtils.keepHighBits(lastComputedValue, bits = 28)
        lastComputedValue.also { bytes[20] = it.toByte() }
            .also { bytes[21] = it.toByte() }
            .also { bytes[45] = it.toByte() }
            .also { bytes[72] = it.toByte() }
            .also { bytes[77] = it.toByte() }
            .also { bytes[80] = it.toByte() }
            .also { bytes[86] = it.toByte() }
            .also { bytes[87] = it.toByte() }
            .also { bytes[91] = it.toByte() }

        // A plain left shift by one makes bit 0 zero in every byte this step writes.
        lastComputedValue = lastComputedValue shl 1
        lastComputedValue.also { bytes[26] = it.toByte() }
            .also { bytes[29] = it.toByte() }
            .also { bytes[66] = it.toByte() }
            .also { bytes[94] = it.toByte() }

        // Here the shift comes after masking, while several other steps shift before masking; the
        // two orders are not interchangeable.
        lastComputedValue = (IspxBitUtils.keepHighBits(
            value = lastComputedValue,
            bits = 27
        )) ushr 1
        lastComputedValue.also { bytes[30] = it.toByte() }
            .also { bytes[48] = it.toByte() }
            .also { bytes[49] = it.toByte() }
            .also { bytes[88] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixRight(value = lastComputedValue, 4)
        lastComputedValue.also { bytes[52] = it.toByte() }
            .also { bytes[63] = it.toByte() }
            .also { bytes[84] = it.toByte() }
            .also { bytes[93] = it.toByte() }

        // From this step on, every write goes to index 96 or above.
        lastComputedValue = IspxBitUtils.mixLeft(value = lastComputedValue ushr 5, bits = 6)
        lastComputedValue.also { bytes[96] = it.toByte() }
            .also { bytes[126] = it.toByte() }

        // mixRight is called twice with 1 rather than once with 2; merging the calls would need
        // IspxBitUtils to treat the two forms the same.
        lastComputedValue = IspxBitUtils.mixRight(lastComputedValue, 1)
        lastComputedValue = IspxBitUtils.mixRight(lastComputedValue, 1)
        lastComputedValue = IspxBitUtils.keepHighBits(lastComputedValue, bits = 28)
        lastComputedValue.also { bytes[123] = it.toByte() }
            .also { bytes[130] = it.toByte() }

        // Named infix functions such as ushr and or share one precedence level and group left to
        // right, so the shift by 4 applies only to the keepHighBits result before the OR.
        lastComputedValue =
            IspxBitUtils.keepHighBits(lastComputedValue, bits = 26) ushr 4 or lastComputedValue
        lastComputedValue.also { bytes[131] = it.toByte() }
            .also { bytes[139] = it.toByte() }
            .also { bytes[98] = it.toByte() }
            .also { bytes[105] = it.toByte() }
            .also { bytes[116] = it.toByte() }
            .also { bytes[119] = it.toByte() }

        lastComputedValue = IspxBitUtils.keepHighBits(
            value = lastComputedValue ushr 1,
            bits = 27
        ) or IspxBitUtils.keepLowBits(value = lastComputedValue ushr 2, bits = 4)
        lastComputedValue.also { bytes[132] = it.toByte() }
            .also { bytes[120] = it.toByte() }
            .also { bytes[143] = it.toByte() }

        // Both terms start from the same value, one shifted right by two and the other left by
        // one, before they are masked.
        lastComputedValue = IspxBitUtils.keepLowBits(value = lastComputedValue ushr 2, bits = 2) or
                IspxBitUtils.keepHighBits(lastComputedValue shl 1, bits = 26)
        lastComputedValue.also { bytes[113] = it.toByte() }
            .also { bytes[133] = it.toByte() }

        // ushr 3 binds only to the keepHighBits result; the parenthesised low-bit term is shifted
        // left by five and then ORed in.
        lastComputedValue =
            IspxBitUtils.keepHighBits(lastComputedValue, bits = 30) ushr 3 or
                    (IspxBitUtils.keepLowBits(value = lastComputedValue, bits = 2) shl 5)
        lastComputedValue.also { bytes[99] = it.toByte() }
            .also { bytes[134] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixRight(
            value = IspxBitUtils.keepHighBits(lastComputedValue, bits = 27),
            bits = 1
        ) or (IspxBitUtils.keepLowBits(value = lastComputedValue, bits = 4) ushr 2)
        lastComputedValue.also { bytes[101] = it.toByte() }
            .also { bytes[136] = it.toByte() }

        // ORing the value with a term built from its own low bits can only add bits.
        lastComputedValue =
            lastComputedValue or IspxBitUtils.mixRight(
                value = IspxBitUtils.keepLowBits(
                    lastComputedValue,
                    bits = 2
                ), bits = 1
            )
        lastComputedValue.also { bytes[137] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixLeft(
            lastComputedValue ushr 6,
            2
        ) or IspxBitUtils.keepHighBits(lastComputedValue, bits = 28)
        lastComputedValue.also { bytes[97] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixLeft(
            value = lastComputedValue ushr 5,
            bits = 2
        ) or IspxBitUtils.keepHighBits(lastComputedValue, bits = 27)
        lastComputedValue.also { bytes[100] = it.toByte() }
            .also { bytes[107] = it.toByte() }
            .also { bytes[114] = it.toByte() }

        // This is the only xor in the chain; unlike or, it can clear bits that the previous value
        // had set.
        lastComputedValue = lastComputedValue xor (lastComputedValue ushr 4)
        lastComputedValue
            .also { bytes[106] = it.toByte() }
            .also { bytes[102] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixLeft(
            lastComputedValue ushr 2,
            2
        )
        lastComputedValue.also { bytes[103] = it.toByte() }

        // Both masks read the same value with different widths, and only the wider one is shifted.
        lastComputedValue =
            (IspxBitUtils.keepHighBits(
                lastComputedValue,
                bits = 27
            ) or (IspxBitUtils.keepHighBits(value = lastComputedValue, bits = 28) ushr 3))
        lastComputedValue.also { bytes[108] = it.toByte() }
            .also { bytes[115] = it.toByte() }
            .also { bytes[118] = it.toByte() }

        // Both terms take the previous value only through keepLowBits with two bits: one is
        // shifted left by three and then mixed, the other is shifted left by one.
        lastComputedValue =
            (IspxBitUtils.mixLeft(
                IspxBitUtils.keepLowBits(value = lastComputedValue, bits = 2) shl 3,
                2
            )
                    or (IspxBitUtils.keepLowBits(value = lastComputedValue, bits = 2) shl 1))
        lastComputedValue.also { bytes[141] = it.toByte() }
            .also { bytes[121] = it.toByte() }

        // Bits shifted right by six are ORed onto the masked, mixed value.
        lastComputedValue = IspxBitUtils.keepHighBits(
            IspxBitUtils.mixRight(lastComputedValue, 1),
            bits = 29
        ) or (lastComputedValue ushr 6)
        lastComputedValue.also { bytes[122] = it.toByte() }

        // Only the lowest kept bit of the previous value passes through unchanged beside the mixed
        // high part.
        lastComputedValue = IspxBitUtils.mixRight(
            value = IspxBitUtils.keepHighBits(
                lastComputedValue,
                bits = 27
            ), bits = 3
        ) or IspxBitUtils.keepLowBits(lastComputedValue, bits = 1)

        lastComputedValue.also { bytes[110] = it.toByte() }

        lastComputedValue = IspxBitUtils.mixRight(
            value = IspxBitUtils.keepHighBits(
                value = lastComputedValue,
                bits = 27
            ),
            bits = 2
        )
        lastComputedValue.also { bytes[111] = it.toByte() }

        // Mirrors the masking pattern of the steps above, with different shift widths.
        lastComputedValue =
            IspxBitUtils.keepHighBits(
                lastComputedValue ushr 1,
                bits = 29
            ) or (IspxBitUtils.keepLowBits(
                lastComputedValue ushr 2,
                2
            ))
        lastComputedValue.also { bytes[125] = it.toByte() }

        lastComputedValue = IspxBitUtils.keepHighBits(lastComputedValue, bits = 27)
        lastComputedValue.also { bytes[112] = it.toByte() }

        // The two mixRight calls nest, so the inner one runs first on the value shifted left by
        // one.
        lastComputedValue =
            IspxBitUtils.mixRight(IspxBitUtils.mixRight(value = lastComputedValue shl 1, bits = 2), 4)
        lastComputedValue.also { bytes[140] = it.toByte() }

        // Index 142 is written directly and lastComputedValue is not updated, which makes this the
        // last derived value; .or(...) is the infix or written as a call.
        bytes[142] = IspxBitUtils.mixLeft(
            IspxBitUtils.keepLowBits(
                value = lastComputedValue,
                bits = 1
            ) shl 1, bits = 1
        ).or(IspxBitUtils.keepHighBits(lastComputedValue, bits = 26)).toByte()

        // The table is handed to setInstance before it is returned, so getTable can find it on
        // later calls instead of rebuilding it.
        IspxBitUtils.setInstance(bytes)
        return bytes
    }

    /**
     * Returns the cached table, building it under a lock when it has not been built yet.
     *
     * @return the cached or newly built table.
     */
    internal fun getTable(): ByteArray {
        // This fast path runs without the lock. IspxDefaultHolder marks that no table has been
        // stored yet, and the check uses equality, not identity.
        val existing = IspxBitUtils.getInstance()

        if (existing != IspxDefaultHolder) {
            // Any value other than the holder is cast to ByteArray; a value of another type would
            // throw ClassCastException here.
            return existing as ByteArray
        }

        // The lock is on this object, and getInstance is read again inside it. Two threads that
        // both missed the fast path therefore decide one after the other whether to build.
        return synchronized(this@ByteTableProvider) {
            IspxBitUtils.getInstance().let { duplicate ->
                if (duplicate != IspxDefaultHolder)
                    duplicate as ByteArray else buildTable()
            }
        }
    }
}
