/*
 * Turns Bluetooth LE GATT identifiers and bit flags into readable labels, each given as a pair
 * with the Chinese text first and the English text second. Every name lookup (service,
 * characteristic, descriptor) follows the same path. extractShortUuid takes characters 4 to 7 of
 * the UUID string, uppercases them and adds "0x". The caller strips that prefix and matches the
 * four hex digits against its own table, falling back to an "unknown" pair. describeProperties
 * builds its pair from a bit mask instead, and getPhyName returns a single English string. The
 * object holds no mutable state, so its calls can be made in any order.
 */
package app.ble.gatt

import java.util.Locale
/**
 * Every function here that returns this alias fills it the same way: the Chinese label goes in the
 * first slot and the English label in the second, so callers choose a language by picking first or
 * second.
 */
private typealias i_2 = Pair<String, String>

/**
 * A stateless singleton. Its only field is a constant string, so its functions depend only on
 * their arguments and can be called from any thread.
 */
object BleUuidLookup {

    // Resolves a service UUID string to its label pair by matching only the four characters at
    // positions 4 to 7. For example, "0000180d-0000-1000-8000-00805f9b34fb" becomes "0x180D" in
    // extractShortUuid, then "180D" after the prefix is removed, and matches "Heart Rate". The
    // rest of the string is never compared, so any string of at least 8 characters whose slice
    // matches a key gets that name. Unmatched slices fall to the else branch.
    fun getServiceName(uuid: String?): i_2 {
        val shortUuid = extractShortUuid(uuid).removePrefix("0x")
        // extractShortUuid returns "" for null or short input, and removing the prefix from ""
        // leaves "". This early return gives the same pair as the else branch below, just without
        // running the match.
        if (shortUuid.length == 0) {
            return i_2("未知服务", "Unknown Service")
        }
        // Keys are four uppercase hex digits without a prefix. They only match because
        // extractShortUuid uppercases its result, so a lowercase "180a" in the input still reaches
        // the "180A" entry. A key added here in lowercase could never match.
        return when (shortUuid) {
            "1800" -> i_2("通用访问", "Generic Access")
            "1801" -> i_2("通用属性", "Generic Attribute")
            "1802" -> i_2("即时闹钟", "Immediate Alert")
            "1803" -> i_2("连接丢失", "Link Loss")
            "1804" -> i_2("发送功率", "Tx Power")
            "1805" -> i_2("当前时间", "Current Time Service")
            "1806" -> i_2("参照时间更新", "Reference Time Update Service")
            "1807" -> i_2("下个日光节约时间（夏令时）更改", "Next DST Change Service")
            "1808" -> i_2("葡萄糖", "Glucose")
            "1809" -> i_2("温度计", "Health Thermometer")
            "180A" -> i_2("设备信息", "Device Information")
            "180D" -> i_2("心率", "Heart Rate")
            "180E" -> i_2("手机报警状态", "Phone Alert Status Service")
            "180F" -> i_2("电池数据", "Battery Service")
            "1810" -> i_2("血压", "Blood Pressure")
            "1811" -> i_2("闹钟通知", "Alert Notification Service")
            "1812" -> i_2("HID设备", "Human Interface Device")
            "1813" -> i_2("扫描参数", "Scan Parameters")
            "1814" -> i_2("跑步速度、节奏", "Running Speed and Cadence")
            "1815" -> i_2("自动化输入输出", "Automation IO")
            "1816" -> i_2("循环速度、节奏", "Cycling Speed and Cadence")
            "1818" -> i_2("骑行能量", "Cycling Power")
            "1819" -> i_2("定位及导航", "Location and Navigation")
            "181A" -> i_2("环境传感", "Alert Environmental Sensing")
            "181B" -> i_2("身体组成", "Body Composition")
            "181C" -> i_2("用户数据", "User Data")
            "181D" -> i_2("体重秤", "Weight Scale")
            "181E" -> i_2("设备绑定管理", "Bond Management Service")
            "181F" -> i_2("动态血糖检测", "Continuous Glucose Monitoring")
            "1820" -> i_2("互联网协议支持", "Internet Protocol Support Service")
            "1821" -> i_2("室内定位", "Indoor Positioning")
            "1822" -> i_2("脉搏血氧计", "Pulse Oximeter Service")
            "1823" -> i_2("HTTP代理", "HTTP Proxy")
            "1824" -> i_2("传输发现", "Transport Discovery")
            "1825" -> i_2("对象传输", "Object Transfer Service")
            "1826" -> i_2("健康设备", "Fitness Machine")
            "1827" -> i_2("节点配置", "Mesh Provisioning Service")
            "1828" -> i_2("节点代理", "Mesh Proxy Service")
            "1829" -> i_2("重连配置", "Reconnection Configuration")
            "183A" -> i_2("胰岛素给药", "Insulin Delivery")
            "183B" -> i_2("二元传感器", "Binary Sensor")
            "183C" -> i_2("应急配置", "Emergency Configuration")
            else -> i_2("未知服务", "Unknown Service")
        }
    }

    // The full 128-bit string for battery level. Passing it to getCharacteristicName slices out
    // "2a19", uppercases it to "2A19" and returns "Battery Level". Code that compares this
    // constant against a UUID string directly must use the same lowercase, hyphenated form,
    // because the comparison is on strings, not UUID objects.
    val batteryLevelUuid: String = "00002a19-0000-1000-8000-00805f9b34fb"

    // Uses the same slice-and-match path as getServiceName, but against the characteristic table.
    // For example, "00002A37-…" gives "2A37" and then "Heart Rate Measurement". Null input, input
    // shorter than 8 characters and unlisted codes all produce the same "Unknown Characteristic"
    // pair, so a caller cannot tell these cases apart from the result alone.
    fun getCharacteristicName(uuid: String?): i_2 {
        val shortUuid = extractShortUuid(uuid).removePrefix("0x")
        if (shortUuid.length == 0) {
            return i_2("未知特征", "Unknown Characteristic")
        }
        // Each key appears once in this table, so the order of entries does not affect the
        // outcome. Codes missing from the sequence, such as 2A2D, 2A2E and 2A61, fall through to
        // the else branch.
        return when (shortUuid) {
            "2A00" -> i_2("设备名称", "Device Name")
            "2A01" -> i_2("外观", "Appearance")
            "2A02" -> i_2("周边隐私标志", "Peripheral Privacy Flag")
            "2A03" -> i_2("重新连接地址", "Reconnection Address")
            "2A04" -> i_2("外围设备首选连接参数", "Peripheral Preferred Connection Parameters")
            "2A05" -> i_2("服务已更改", "Service Changed")
            "2A06" -> i_2("报警等级", "Alert Level")
            "2A07" -> i_2("发射功率等级", "Tx Power Level")
            "2A08" -> i_2("日期时间", "Date Time")
            "2A09" -> i_2("星期几", "Day of Week")
            "2A0A" -> i_2("日期时间天", "Day Date Time")
            "2A0B" -> i_2("具体时间100", "Exact Time 100")
            "2A0C" -> i_2("具体时间256", "Exact Time 256")
            "2A0D" -> i_2("日光节约时间（夏令时）偏移", "DST Offset")
            "2A0E" -> i_2("时区", "Time Zone")
            "2A0F" -> i_2("当地时间信息", "Local Time Information")
            "2A10" -> i_2("次要时区", "Secondary Time Zone")
            "2A11" -> i_2("夏令时", "Time with DST")
            "2A12" -> i_2("时间精度", "Time Accuracy")
            "2A13" -> i_2("时间来源", "Time Source")
            "2A14" -> i_2("参考时间信息", "Reference Time Information")
            "2A15" -> i_2("时间广播", "Time Broadcast")
            "2A16" -> i_2("时间更新控制点", "Time Update Control Point")
            "2A17" -> i_2("时间更新状态", "Time Update State")
            "2A18" -> i_2("血糖测量", "Glucose Measurement")
            "2A19" -> i_2("电池电量", "Battery Level")
            "2A1A" -> i_2("电池电量状态", "Battery Power State")
            "2A1B" -> i_2("电池电量状态", "Battery Level State")
            "2A1C" -> i_2("温度测量", "Temperature Measurement")
            "2A1D" -> i_2("温度类型", "Temperature Type")
            "2A1E" -> i_2("中间的温度", "Intermediate Temperature")
            "2A1F" -> i_2("温度摄氏", "Temperature Celsius")
            "2A20" -> i_2("温度华氏度", "Temperature Fahrenheit")
            "2A21" -> i_2("测量间隔", "Measurement Interval")
            "2A22" -> i_2("启动键盘输入报告", "Boot Keyboard Input Report")
            "2A23" -> i_2("系统编号", "System ID")
            "2A24" -> i_2("型号字符", "Model Number String")
            "2A25" -> i_2("序列号字符", "Serial Number String")
            "2A26" -> i_2("固件修订字符", "Firmware Revision String")
            "2A27" -> i_2("硬件修订字符", "Hardware Revision String")
            "2A28" -> i_2("软件修订版字符", "Software Revision String")
            "2A29" -> i_2("制造商名称字符", "Manufacturer Name String")
            "2A2A" -> i_2("IEEE 11073-20601法规认证数据列表", "IEEE 11073-20601 Regulatory Certification Data List")
            "2A2B" -> i_2("当前时间", "Current Time")
            "2A2C" -> i_2("磁偏角", "Magnetic Declination")
            "2A2F" -> i_2("位置2D", "Position 2D")
            "2A30" -> i_2("位置3D", "Position 3D")
            "2A31" -> i_2("扫描刷新", "Scan Refresh")
            "2A32" -> i_2("启动键盘输出报告", "Boot Keyboard Output Report")
            "2A33" -> i_2("启动鼠标输入报告", "Boot Mouse Input Report")
            "2A34" -> i_2("葡萄糖测量环境", "Glucose Measurement Context")
            "2A35" -> i_2("血压测量", "Blood Pressure Measurement")
            "2A36" -> i_2("中间的气囊压力", "Intermediate Cuff Pressure")
            "2A37" -> i_2("心率测量", "Heart Rate Measurement")
            "2A38" -> i_2("人体感应器位置", "Body Sensor Location")
            "2A39" -> i_2("心率控制点", "Heart Rate Control Point")
            "2A3A" -> i_2("可移动的", "Removable")
            "2A3B" -> i_2("所需服务", "Service Required")
            "2A3C" -> i_2("科学温度（摄氏度）", "Scientific Temperature Celsius")
            "2A3D" -> i_2("字符串", "String")
            "2A3E" -> i_2("网络可用性", "Network Availability")
            "2A3F" -> i_2("报警状态", "Alert Status")
            "2A40" -> i_2("铃声控制点", "Ringer Control point")
            "2A41" -> i_2("铃声设置", "Ringer Setting")
            "2A42" -> i_2("报警类别ID位掩码", "Alert Category ID Bit Mask")
            "2A43" -> i_2("报警类别ID", "Alert Category ID")
            "2A44" -> i_2("报警通知控制点", "Alert Notification Control Point")
            "2A45" -> i_2("未读警报状态", "Unread Alert Status")
            "2A46" -> i_2("新警报", "New Alert")
            "2A47" -> i_2("支持的新警报类别", "Supported New Alert Category")
            "2A48" -> i_2("支持的未读警报类别", "Supported Unread Alert Category")
            "2A49" -> i_2("血压功能", "Blood Pressure Feature")
            "2A4A" -> i_2("HID信息", "HID Information")
            "2A4B" -> i_2("报告地图", "Report Map")
            "2A4C" -> i_2("HID控制点", "HID Control Point")
            "2A4D" -> i_2("报告", "Report")
            "2A4E" -> i_2("协议模式", "Protocol Mode")
            "2A4F" -> i_2("扫描间隔窗口", "Scan Interval Window")
            "2A50" -> i_2("即插即用ID", "PnP ID")
            "2A51" -> i_2("葡萄糖功能", "Glucose Feature")
            "2A52" -> i_2("记录访问控制点", "Record Access Control Point")
            "2A53" -> i_2("RSC测量", "RSC Measurement")
            "2A54" -> i_2("RSC功能", "RSC Feature")
            "2A55" -> i_2("SC控制点", "SC Control Point")
            "2A56" -> i_2("数字", "Digital")
            "2A57" -> i_2("数字输出", "Digital Output")
            "2A58" -> i_2("模拟", "Analog")
            "2A59" -> i_2("模拟输出", "Analog Output")
            "2A5A" -> i_2("总数", "Aggregate")
            "2A5B" -> i_2("CSC测量", "CSC Measurement")
            "2A5C" -> i_2("CSC功能", "CSC Feature")
            "2A5D" -> i_2("传感器位置", "Sensor Location")
            "2A5E" -> i_2("PLX抽查检查", "PLX Spot-Check Measurement")
            "2A5F" -> i_2("PLX连续测量特性", "PLX Continuous Measurement Characteristic")
            "2A60" -> i_2("PLX功能", "PLX Features")
            "2A62" -> i_2("脉搏血氧饱和度控制点", "Pulse Oximetry Control Point")
            "2A63" -> i_2("骑行能量测量", "Cycling Power Measurement")
            "2A64" -> i_2("骑行能量矢量", "Cycling Power Vector")
            "2A65" -> i_2("骑行能量功能", "Cycling Power Feature")
            "2A66" -> i_2("骑行能量控制点", "Cycling Power Control Point")
            "2A67" -> i_2("位置和速度特征", "Location and Speed Characteristic")
            "2A68" -> i_2("导航", "Navigation")
            "2A69" -> i_2("位置质量", "Position Quality")
            "2A6A" -> i_2("LN功能", "LN Feature")
            "2A6B" -> i_2("LN控制点", "LN Control Point")
            "2A6C" -> i_2("海拔", "Elevation")
            "2A6D" -> i_2("压力", "Pressure")
            "2A6E" -> i_2("温度", "Temperature")
            "2A6F" -> i_2("湿度", "Humidity")
            "2A70" -> i_2("真风速", "True Wind Speed")
            "2A71" -> i_2("真风向", "True Wind Direction")
            "2A72" -> i_2("视风速", "Apparent Wind Speed")
            "2A73" -> i_2("视风向", "Apparent Wind Direction")
            "2A74" -> i_2("阵风系数", "Gust Factor")
            "2A75" -> i_2("花粉浓度", "Pollen Concentration")
            "2A76" -> i_2("紫外线指数", "UV Index")
            "2A77" -> i_2("辐照度", "Irradiance")
            "2A78" -> i_2("雨量", "Rainfall")
            "2A79" -> i_2("风寒（系数吧）", "Wind Chill")
            "2A7A" -> i_2("热度指数", "Heat Index")
            "2A7B" -> i_2("露点温度", "Dew Point")
            "2A7D" -> i_2("描述符值已更改", "Descriptor Value Changed")
            "2A7E" -> i_2("有氧心律下限", "Aerobic Heart Rate Lower Limit")
            "2A7F" -> i_2("有氧运动阈值", "Aerobic Threshold")
            "2A80" -> i_2("年龄", "Age")
            "2A81" -> i_2("无氧心率下限", "Anaerobic Heart Rate Lower Limit")
            "2A82" -> i_2("无氧心率上限", "Anaerobic Heart Rate Upper Limit")
            "2A83" -> i_2("无氧运动阈值", "Anaerobic Threshold")
            "2A84" -> i_2("有氧心率上限", "Aerobic Heart Rate Upper Limit")
            "2A85" -> i_2("出生日期", "Date of Birth")
            "2A86" -> i_2("阈值评估日期", "Date of Threshold Assessment")
            "2A87" -> i_2("电子邮件地址", "Email Address")
            "2A88" -> i_2("脂肪燃烧心率下限", "Fat Burn Heart Rate Lower Limit")
            "2A89" -> i_2("脂肪燃烧心率上限", "Fat Burn Heart Rate Upper Limit")
            "2A8A" -> i_2("名字", "First Name")
            "2A8B" -> i_2("五区心率限制", "Five Zone Heart Rate Limits")
            "2A8C" -> i_2("性别", "Gender")
            "2A8D" -> i_2("最大心率", "Heart Rate Max")
            "2A8E" -> i_2("高度", "Height")
            "2A8F" -> i_2("臀围", "Hip Circumference")
            "2A90" -> i_2("姓", "Last Name")
            "2A91" -> i_2("推荐最大心率", "Maximum Recommended Heart Rate")
            "2A92" -> i_2("静息心率", "Resting Heart Rate")
            "2A93" -> i_2("有氧阈值和无氧阈值的运动类型", "Sport Type for Aerobic and Anaerobic Thresholds")
            "2A94" -> i_2("三区心率限制", "Three Zone Heart Rate Limits")
            "2A95" -> i_2("两区心率限制", "Two Zone Heart Rate Limit")
            "2A96" -> i_2("最大摄氧量", "VO2 Max")
            "2A97" -> i_2("腰围", "Waist Circumference")
            "2A98" -> i_2("重量", "Weight")
            "2A99" -> i_2("数据库更改增量", "Database Change Increment")
            "2A9A" -> i_2("用户索引", "User Index")
            "2A9B" -> i_2("身体组成特征", "Body Composition Feature")
            "2A9C" -> i_2("身体组成测量", "Body Composition Measurement")
            "2A9D" -> i_2("体重测量", "Weight Measurement")
            "2A9E" -> i_2("体重秤功能", "Weight Scale Feature")
            "2A9F" -> i_2("用户控制点", "User Control Point")
            "2AA0" -> i_2("磁通密度– 2D", "Magnetic Flux Density – 2D")
            "2AA1" -> i_2("磁通密度– 3D", "Magnetic Flux Density – 3D")
            "2AA2" -> i_2("语言", "Language")
            "2AA3" -> i_2("气压趋势", "Barometric Pressure Trend")
            "2AA4" -> i_2("绑定管理控制点", "Bond Management Control Point")
            "2AA5" -> i_2("绑定管理功能", "Bond Management Features")
            "2AA6" -> i_2("中央地址解析", "Central Address Resolution")
            "2AA7" -> i_2("CGM测量", "CGM Measurement")
            "2AA8" -> i_2("CGM功能", "CGM Feature")
            "2AA9" -> i_2("CGM状态", "CGM Status")
            "2AAA" -> i_2("CGM会话开始时间", "CGM Session Start Time")
            "2AAB" -> i_2("CGM会话运行时间", "CGM Session Run Time")
            "2AAC" -> i_2("CGM特定操作控制点", "CGM Specific Ops Control Point")
            "2AAD" -> i_2("室内定位配置", "Indoor Positioning Configuration")
            "2AAE" -> i_2("纬度", "Latitude")
            "2AAF" -> i_2("经度", "Longitude")
            "2AB0" -> i_2("当地北部坐标", "Local North Coordinate")
            "2AB1" -> i_2("当地东部坐标", "Local East Coordinate")
            "2AB2" -> i_2("楼层号", "Floor Number")
            "2AB3" -> i_2("海拔", "Altitude")
            "2AB4" -> i_2("不确定", "Uncertainty")
            "2AB5" -> i_2("地点名称", "Location Name")
            "2AB6" -> i_2("URI链接", "URI")
            "2AB7" -> i_2("HTTP头", "HTTP Headers")
            "2AB8" -> i_2("HTTP状态码", "HTTP Status Code")
            "2AB9" -> i_2("HTTP实体主体", "HTTP Entity Body")
            "2ABA" -> i_2("HTTP控制点", "HTTP Control Point")
            "2ABB" -> i_2("HTTPS安全性", "HTTPS Security")
            "2ABC" -> i_2("TDS控制点", "TDS Control Point")
            "2ABD" -> i_2("OTS功能", "OTS Feature")
            "2ABE" -> i_2("对象名称", "Object Name")
            "2ABF" -> i_2("对象类型", "Object Type")
            "2AC0" -> i_2("对象大小", "Object Size")
            "2AC1" -> i_2("对象首先创建", "Object First-Created")
            "2AC2" -> i_2("上次修改的对象", "Object Last-Modified")
            "2AC3" -> i_2("对象ID", "Object ID")
            "2AC4" -> i_2("对象属性", "Object Properties")
            "2AC5" -> i_2("对象动作控制点", "Object Action Control Point")
            "2AC6" -> i_2("对象列表控制点", "Object List Control Point")
            "2AC7" -> i_2("对象列表过滤器", "Object List Filter")
            "2AC8" -> i_2("对象已更改", "Object Changed")
            "2AC9" -> i_2("仅可解析的私有地址", "Resolvable Private Address Only")
            "2ACC" -> i_2("健身设备功能", "Fitness Machine Feature")
            "2ACD" -> i_2("跑步机数据", "Treadmill Data")
            "2ACE" -> i_2("交叉训练员数据", "Cross Trainer Data")
            "2ACF" -> i_2("攀登者步数", "Step Climber Data")
            "2AD0" -> i_2("攀登楼梯数", "Stair Climber Data")
            "2AD1" -> i_2("桨手数据", "Rower Data")
            "2AD2" -> i_2("室内自行车数据", "Indoor Bike Data")
            "2AD3" -> i_2("训练状况", "Training Status")
            "2AD4" -> i_2("支持的速度范围", "Supported Speed Range")
            "2AD5" -> i_2("支持的倾斜范围", "Supported Inclination Range")
            "2AD6" -> i_2("支持的电阻水平范围", "Supported Resistance Level Range")
            "2AD7" -> i_2("支持的心率范围", "Supported Heart Rate Range")
            "2AD8" -> i_2("支持的功率范围", "Supported Power Range")
            "2AD9" -> i_2("健身设备控制点", "Fitness Machine Control Point")
            "2ADA" -> i_2("健身设备状态", "Fitness Machine Status")
            "2AED" -> i_2("UTC时间", "Date UTC")
            "2B1D" -> i_2("RC功能", "RC Feature")
            "2B1E" -> i_2("RC设置", "RC Settings")
            "2B1F" -> i_2("重新连接配置控制点", "Reconnection Configuration Control Point")
            "2B20" -> i_2("IDD状态已更改", "IDD Status Changed")
            "2B21" -> i_2("IDD状态", "IDD Status")
            "2B22" -> i_2("IDD通告状态", "IDD Annunciation Status")
            "2B23" -> i_2("IDD功能", "IDD Features")
            "2B24" -> i_2("IDD状态读取器控制点", "IDD Status Reader Control Point")
            "2B25" -> i_2("IDD命令控制点", "IDD Command Control Point")
            "2B26" -> i_2("IDD命令数据", "IDD Command Data")
            "2B27" -> i_2("IDD记录访问控制点", "IDD Record Access Control Point")
            "2B28" -> i_2("IDD历史数据", "IDD History Data")
            "2B2B" -> i_2("BSS控制点", "BSS Control Point")
            "2B2C" -> i_2("BSS回应", "BSS Response")
            "2B2D" -> i_2("突发事件ID", "Emergency ID")
            "2B2E" -> i_2("突发事件内容", "Emergency Text")
            "2B37" -> i_2("注册用户特征", "Registered User Characteristic")
            else -> i_2("未知特征", "Unknown Characteristic")
        }
    }

    // Builds a label pair from a characteristic-properties bit mask, testing bits 1, 2, 4, … 128
    // in rising order. Each set bit appends its label followed by the "、" separator to both
    // builders. The English text uses that same separator rather than a comma. For example,
    // properties 18 (16 + 2) gives "读、通知" and "Read、Notify", in bit order and not in any other
    // order. A value of 0 gives two empty strings. Bits above 128 are never tested, so 256 alone
    // also gives empty strings.
    fun describeProperties(properties: Int): i_2 {
        // Two separate builders are filled in step, one per language, so both strings always list
        // the same flags in the same order.
        val zh = StringBuilder()
        val en = StringBuilder()
        if ((properties and 1) != 0) { zh.append("广播").append("、"); en.append("Broadcast").append("、") }
        if ((properties and 2) != 0) { zh.append("读").append("、"); en.append("Read").append("、") }
        if ((properties and 4) != 0) { zh.append("无响应写").append("、"); en.append("Write No Response").append("、") }
        if ((properties and 8) != 0) { zh.append("写").append("、"); en.append("Write").append("、") }
        if ((properties and 16) != 0) { zh.append("通知").append("、"); en.append("Notify").append("、") }
        if ((properties and 32) != 0) { zh.append("指示").append("、"); en.append("Indicate").append("、") }
        if ((properties and 64) != 0) { zh.append("签名写").append("、"); en.append("Signed Write").append("、") }
        if ((properties and 128) != 0) { zh.append("扩展特性").append("、"); en.append("Extended Props").append("、") }
        // Each set bit appends exactly one trailing separator, so removing a single "、" suffix is
        // enough to clean the end. When nothing was appended, removeSuffix leaves the empty string
        // unchanged.
        return i_2(
            zh.toString().removeSuffix("、"),
            en.toString().removeSuffix("、")
        )
    }

    // Uses the same slice-and-match path for descriptor UUIDs. For example,
    // "00002902-0000-1000-8000-00805f9b34fb" gives "2902" and "Client Characteristic
    // Configuration". Null, short and unlisted input all return the "Unknown Descriptor" pair.
    fun getDescriptorName(uuid: String?): i_2 {
        val shortUuid = extractShortUuid(uuid).removePrefix("0x")
        if (shortUuid.length == 0) {
            return i_2("未知描述符", "Unknown Descriptor")
        }
        return when (shortUuid) {
            "2900" -> i_2("特性扩展属性", "Characteristic Extended Properties")
            "2901" -> i_2("特征用户描述", "Characteristic User Description")
            "2902" -> i_2("客户端特征配置", "Client Characteristic Configuration")
            "2903" -> i_2("服务器特征配置", "Server Characteristic Configuration")
            "2904" -> i_2("特征描述格式", "Characteristic Presentation Format")
            "2905" -> i_2("特征汇总格式", "Characteristic Aggregate Format")
            "2906" -> i_2("有效范围", "Valid Range")
            "2907" -> i_2("外部报告参考", "External Report Reference")
            "2908" -> i_2("报告参考", "Report Reference")
            "2909" -> i_2("数字个数", "Number of Digitals")
            "290A" -> i_2("数值触发设定", "Value Trigger Setting")
            "290B" -> i_2("环境感应配置", "Environmental Sensing Configuration")
            "290C" -> i_2("环境感测", "Environmental Sensing Measurement")
            "290D" -> i_2("环境感应触发设定", "Environmental Sensing Trigger Setting")
            "290E" -> i_2("时间触发设定", "Time Trigger Setting")
            else -> i_2("未知描述符", "Unknown Descriptor")
        }
    }

    // Maps the integer values 1, 2 and 3 to their LE PHY names and returns only English text,
    // unlike the pair-returning lookups. Any other value, including 0 or a negative number, is
    // shown with its number, so 0 becomes "UNKNOWN (0)".
    fun getPhyName(phy: Int): String {
        if (phy == 1) return "LE 1M"
        if (phy == 2) return "LE 2M"
        if (phy == 3) return "LE Coded"
        return "UNKNOWN ($phy)"
    }

    // Produces "0x" plus the uppercased characters at indices 4 to 7, or "" when the input is null
    // or shorter than 8 characters. Each lookup above removes the "0x" again, so its only effect
    // there is to separate the empty case from a real slice. The characters are not checked to be
    // hex digits: "abcdefgh" gives "0xEFGH".
    fun extractShortUuid(uuid: String?): String {
        // A length below 8 already covers the empty string. This guard is what keeps substring(4,
        // 8) below from throwing StringIndexOutOfBoundsException on short input.
        if (uuid == null || uuid.length == 0 || uuid.length < 8) {
            return ""
        }
        // The slice takes indices 4, 5, 6 and 7. For a standard hyphenated UUID, these are the
        // last four characters of the first group, so "0000180f-…" gives "180F". A bare
        // 8-character input such as "0000180F" gives the same result. Uppercasing uses the default
        // locale, which the table keys depend on for a match.
        val shortUuid = uuid.substring(4, 8).uppercase(Locale.getDefault())
        // The prefix is added here and removed by each caller, so code that calls this function
        // directly receives the "0x" form, while the lookup tables are keyed without it.
        return "0x$shortUuid"
    }
}
