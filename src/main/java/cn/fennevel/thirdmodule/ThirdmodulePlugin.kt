package cn.fennevel.thirdmodule

//微信
val WX_APP_ID = "YOUR_WX_APP_ID"
