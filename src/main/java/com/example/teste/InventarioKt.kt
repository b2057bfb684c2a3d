package com.example.teste

import Model.ProdutoDto

var produto: ProdutoDto? = null

var listaProdutos: MutableList<ProdutoDto> = mutableListOf()
