package com.vc.voco.core
