package com.example.teste

import Model.ProdutoDto

/**
 * Throws if read before it is assigned.
 */
private lateinit var produto : ProdutoDto
