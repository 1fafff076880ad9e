/*
 * Enumeration of device brand identifiers, with OTHER covering any brand not listed.
 */
package com.elsano.themeswap.models

enum class BRAND {
    MI,SAMSUNG,OPPO,VIVO,REALME,ONEPLUS,PIXEL,NOKIA,LG,HUAWEI,MOTOROLA,LENOVO,ZTE,SONY,HTC,ASUS,XIAOMI,OTHER
}
