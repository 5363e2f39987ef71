package com.bribenor.data.api
