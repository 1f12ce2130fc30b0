package com.dormemex.home.menu
